/*
 * Constraint block that centers an element horizontally in its parent and puts its top 76.dp below
 * the parent's top.
 */
package app.environment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentStart : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.centerHorizontallyTo(parent)
        scope.top.linkTo(parent.top, margin = 76.dp)
    }
}
