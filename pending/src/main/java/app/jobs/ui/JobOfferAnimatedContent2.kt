/*
 * Content lambda for an animated visibility block that shows OfferDetails for the constructor's
 * offer, falling back to the offer held in offerState, and draws nothing when both are null. The
 * flag and callbacks are passed through unchanged, and receiver, composer, changed and
 * changedFlags are never read.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer

internal class JobOfferAnimatedContent2(
    private val offer: RJobOffer?,
    private val offerState: MutableState<RJobOffer?>,
    private val isVisible: Boolean,
    private val onApply: (Boolean) -> Unit,
    private val onCancel: () -> Unit,
    private val onAccept: (Boolean) -> Unit,
    private val onDecline: (Boolean) -> Unit,
    private val changedFlags: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        receiver: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // A non-null offer wins even when offerState holds a different value, so offerState only
        // matters once offer is null.
        val currentOffer = offer ?: offerState.value
        if (currentOffer != null) {
            OfferDetails(
                isVisible = isVisible,
                offer = currentOffer,
                onApply = onApply,
                onCancel = onCancel,
                onAccept = onAccept,
                onDecline = onDecline,
            )
        }
    }
}
