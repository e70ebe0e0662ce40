/*
 * Works the same as OfferReceiptCallback: it passes the receipt url, or "" when there is none.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer

class ReceiptTextCallback(
    private val onReceipt: (String) -> Unit,
    private val offer: RJobOffer,
) : () -> Unit {
    override fun invoke() {
        onReceipt(offer.receipt?.url ?: "")
    }
}
