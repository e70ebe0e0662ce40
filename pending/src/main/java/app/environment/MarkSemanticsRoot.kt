package app.environment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets a semantics property whose value is Unit, so only its presence on the node matters.
 */
object MarkSemanticsRoot : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[y0.v_2.h_3] = Unit
    }
}
