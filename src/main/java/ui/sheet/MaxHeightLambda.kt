package ui.sheet

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Passes the width straight to maxIntrinsicHeight on the receiver and returns its result.
 */
internal object MaxHeightLambda : Function2<IntrinsicMeasurable, Int, Any> {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Any {
        return p1.maxIntrinsicHeight(p2)
    }
}
