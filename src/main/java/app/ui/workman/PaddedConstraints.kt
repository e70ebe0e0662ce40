/*
 * Constraint block that spans the parent's width with 16 dp side insets and pins the bottom 28 dp
 * above the parent's bottom.
 */
package app.ui.workman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val PaddedConstraints: ConstrainScope.() -> Unit = {
    width = Dimension.fillToConstraints
    start.linkTo(parent.start, 16.dp)
    end.linkTo(parent.end, 16.dp)
    bottom.linkTo(parent.bottom, 28.dp)
}
