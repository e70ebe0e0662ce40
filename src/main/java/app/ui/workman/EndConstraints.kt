/*
 * Constraint block, invocable as a function, that stretches a view between the parent's edges with
 * 16 dp insets and places its bottom 8 dp above the given reference's top.
 */
package app.ui.workman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.end.linkTo(scope.parent.end, 16.dp)
        scope.bottom.linkTo(reference.top, 8.dp)
    }
}
