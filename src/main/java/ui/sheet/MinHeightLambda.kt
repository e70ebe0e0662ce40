package ui.sheet

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Passes the width straight to minIntrinsicHeight on the receiver and returns its result.
 */
internal object MinHeightLambda : Function2<IntrinsicMeasurable, Int, Any> {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Any {
        return p1.minIntrinsicHeight(p2)
    }
}
