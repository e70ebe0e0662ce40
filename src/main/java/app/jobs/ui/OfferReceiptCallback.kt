/*
 * Sends the offer's receipt url to onReceipt, or "" when there is no receipt.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer

class OfferReceiptCallback(
    private val onReceipt: (String) -> Unit,
    private val offer: RJobOffer,
) : () -> Unit {
    override fun invoke() {
        onReceipt(offer.receipt?.url ?: "")
    }
}
