package app.workman.details

import androidx.compose.animation.core.tween
import animation.AppEasing

/**
 * Pop exit transition with the same 500 ms timing as the other slides.
 */
object PopExitSlideRoute : (r.o_2) -> Any? {
    override fun invoke(p1: r.o_2): Any? {
        // the trailing 2 leaves the second parameter at its default
        return r.P_2.b(
            tween(
                durationMillis = 500,
                delayMillis = 0,
                easing = AppEasing.standard
            ), 2
        )
    }
}
