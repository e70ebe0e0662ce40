/*
 * Six-parameter function type whose invoke takes untyped Any? values, a Compose Composer and a
 * nullable Int, returning Any?.
 */
package functiontypes

import androidx.compose.runtime.Composer

public interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : kotlin.Function<R> {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Composer, p6: Int?): Any?
}
