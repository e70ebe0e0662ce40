package app.chart

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that sets the property named h_3 to Unit on whatever node it is applied to.
 */
class SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) =
        receiver.set(SemanticsProperties.h_3, Unit)


}
