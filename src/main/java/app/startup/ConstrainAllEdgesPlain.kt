/*
 * Constraint block that links start, top, end and bottom to the parent's matching edges, with no
 * separate centering call.
 */
package app.startup

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainAllEdgesPlain : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
