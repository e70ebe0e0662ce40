/*
 * Declares the job operations the job screens call: a paged search flow, one-shot suspend calls
 * returning ResultWrapper, and a live chat subscription. Offer actions take the job id together
 * with the offer id.
 */
package job.data

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.PagingData
import app.jobs.JobOfferChat
import feature.jobs.list.JobItem
import filters.RJobListFilters
import kotlinx.coroutines.flow.Flow
import model.JobOfferMessagePage
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferChatEvent
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferMessageModel

/**
 * Job repository: job search, job details with the pending invite, invite and offer actions, the
 * offer chat. Every action that changes a job answers with the job loaded again.
 */
interface JobApi {
    /**
     * Paged search results for the given filters.
     */
    fun observeJobs(filters: RJobListFilters): Flow<PagingData<JobItem>>

    suspend fun getJob(jobId: Int): ResultWrapper<RJob>

    /**
     * The invite is null when the job has no pending invite.
     */
    suspend fun getJobWithInvite(jobId: Int): ResultWrapper<Pair<RJob, RJobInvite?>>

    suspend fun declineInvite(inviteId: Int): ResultWrapper<RJobInvite>

    /**
     * The accept flag is sent with the invite id, and the updated invite comes back.
     */
    suspend fun acceptInvite(inviteId: Int, accept: Boolean): ResultWrapper<RJobInvite>

    suspend fun createJobOffer(
        jobId: Int,
        offerPrice: Float,
        content: String,
        mediaFiles: SnapshotStateList<RMediaFile>,
    ): ResultWrapper<RJob>

    /**
     * Takes the new price and text together with both the offer's file list and a separate list of
     * storage files.
     */
    suspend fun editJobOffer(
        jobId: Int,
        offerId: Int,
        offerPrice: Float,
        content: String,
        mediaFiles: List<RMediaFile>,
        storageFiles: SnapshotStateList<RMediaFile>,
    ): ResultWrapper<RJob>

    suspend fun signJobDocument(jobId: Int, jobOfferId: Int): ResultWrapper<RJob>

    suspend fun startExecution(jobId: Int, jobOfferId: Int): ResultWrapper<RJob>

    suspend fun finishExecution(jobId: Int, jobOfferId: Int): ResultWrapper<RJob>

    suspend fun acceptArbitration(jobId: Int, jobOfferId: Int): ResultWrapper<RJob>

    suspend fun cancelJobOffer(jobId: Int, jobOfferId: Int, answer: String): ResultWrapper<RJob>

    suspend fun createJobOfferMessage(jobId: Int, message: String): ResultWrapper<JobOfferMessageModel>

    /**
     * Loads one numbered page of the offer's chat, returned with the page metadata.
     */
    suspend fun getJobOfferMessageList(jobId: Int, offerId: Int, page: Int): ResultWrapper<JobOfferMessagePage>

    suspend fun reverseReceipt(jobId: Int, offerId: Int, data: RReverseReceipt.Data): ResultWrapper<RJob>

    /**
     * Not suspend: it returns the chat handle at once and reports each event through onUpdate.
     */
    fun observeJob(jobId: Int, onUpdate: (JobOfferChatEvent) -> Unit): JobOfferChat
}
