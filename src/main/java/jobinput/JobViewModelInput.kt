/*
 * Each job action is a call without a result. Screens and sheets can therefore depend on this
 * interface rather than on the view model class.
 */
package jobinput

import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt

/**
 * Actions the job screen and its sheets send to the job view model.
 */
interface JobViewModelInput {
    fun onOfferCancel()
    fun onSignAct()
    fun onReverseReceipt(reason: RReverseReceipt.Reason)
    fun onExecutionFinish()
    fun onJobUpdate(job: RJob)
    fun onArbitrageAccept()
    fun onExecutionStart()
    fun onInviteAccept(accept: Boolean)
    fun onInviteDecline()
}
