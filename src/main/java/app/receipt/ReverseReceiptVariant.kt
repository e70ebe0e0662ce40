/*
 * Pairs a reverse-receipt reason with its title text.
 */
package app.receipt

import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt

data class ReverseReceiptVariant(
    val reason: RReverseReceipt.Reason,
    val title: String
)
