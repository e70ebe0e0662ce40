package app.chart

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that marks whatever node it is applied to as a heading.
 */
class SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) =
        receiver.set(SemanticsProperties.Heading, Unit)


}
