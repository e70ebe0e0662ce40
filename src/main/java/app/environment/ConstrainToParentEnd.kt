/*
 * Constraint block that places an element's top 12.dp below the given anchor's bottom and centers
 * the element horizontally within the parent.
 */
package app.environment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToParentEnd(
    val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val bottom = anchor.bottom
        scope.top.linkTo(bottom, margin = 12.dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}
