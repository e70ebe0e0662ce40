/*
 * Constraint block that links all four edges of a composable to its parent and then also centers
 * it in the parent.
 */
package app.startup

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainAllEdges : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.centerTo(constrain.parent)
    }
}
