/*
 * Builds a fixed 500 ms tween with no delay and the app's standard easing, then passes it with
 * r.p_2.b to p1.d.
 */
package app.workman.details

import androidx.compose.animation.core.tween
import animation.AppEasing

object EnterSlideRoute : (r.o_2) -> Any? {
    override fun invoke(p1: r.o_2): Any? {
        return p1.d(
            tween(
                durationMillis = 500,
                delayMillis = 0,
                easing = AppEasing.standard
            ), r.p_2.b
        )
    }
}
