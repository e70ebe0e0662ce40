package app.environment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the element between [startAnchor] and [endAnchor] with a 16.dp gap on both sides
 * and lets its height fill the space between them.
 */
class ConstrainChainHorizontal(
    val startAnchor: ConstrainedLayoutReference,
    val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Both edges are linked before the height is set; fillToConstraints needs the top and bottom
     * constraints to define the space it fills.
     */
    override fun invoke(scope: ConstrainScope) {
        val bottom = startAnchor.bottom
        scope.top.linkTo(bottom, margin = 16.dp)
        val top = endAnchor.top
        scope.bottom.linkTo(top, margin = 16.dp)
        // With a 16.dp margin on each side, an anchor gap of 200.dp leaves a height of 168.dp.
        scope.height = Dimension.fillToConstraints
    }
}
