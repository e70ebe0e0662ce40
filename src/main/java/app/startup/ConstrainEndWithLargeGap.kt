/*
 * Constraint block that spans the composable from the parent's start to its end and places its top
 * 16 dp below the bottom of the given reference.
 */
package app.startup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class ConstrainEndWithLargeGap(private val constraints: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constraints.bottom, 16.dp)
        constrain.end.linkTo(constrain.parent.end)
    }
}
