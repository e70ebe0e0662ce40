/*
 * Constraint block that pins an element's bottom edge 28.dp above its parent's bottom edge.
 */
package app.environment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentBottom : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val bottom = scope.parent.bottom
        scope.bottom.linkTo(bottom, margin = 28.dp)
    }
}
