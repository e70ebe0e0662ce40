/*
 * Supplies a receipt-item callback that ignores every click and returns Unit.
 */
package app.jobs.ui

import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt

object ReceiptClickIgnored : (RReverseReceipt.Item) -> Unit {
  override fun invoke(it: RReverseReceipt.Item) = Unit
}
