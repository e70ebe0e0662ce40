package app.workman.details

import androidx.compose.animation.core.tween
import animation.AppEasing

/**
 * Exit transition; it keeps the 500 ms timing in step with the enter transition.
 */
object ExitSlideRoute : (r.o_2) -> Any? {
    override fun invoke(p1: r.o_2): Any? {
        // the trailing 2 leaves the second parameter at its default
        return r.P_2.c(
            tween(
                durationMillis = 500,
                delayMillis = 0,
                easing = AppEasing.standard
            ), 2
        )
    }
}
