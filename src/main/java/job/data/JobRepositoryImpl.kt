/*
 * Implements the job repository on top of a JobApi client. It pages the job list, loads a job
 * together with its pending invite, runs invite and offer actions, maps offer chat messages, and
 * creates a live chat object backed by Echo. Most actions follow one chain. ApiCall runs the
 * request, then proceedIfSuccess (or addJobIntoInvite for invites) reloads the job so the caller
 * gets its current state. Only after that is an analytics event logged, and only on success.
 * Errors pass through as the same ResultWrapper.Error, and the class keeps only its three
 * constructor values between calls.
 */
package job.data

import ru.dravitia.mobile.core_data.ApiCall
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.Analytics
import app.jobs.JobApi
import app.jobs.JobOfferChat
import app.jobs.JobPagingSource
import ru.dravitia.mobile.core_data.ResultWrapper
import filters.RJobListFilters
import kotlinx.coroutines.flow.Flow
import feature.jobs.list.JobItem
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.serialization.json.Json
import net.mrbin99.laravelechoandroid.Echo
import model.JobOfferMessagePage
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RJobInviteState
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.feature_job.data.remote.request.RCancelJobOffer
import ru.dravitia.mobile.feature_job.data.remote.request.RCreateJobOffer
import ru.dravitia.mobile.feature_job.data.remote.request.RCreateJobOfferMessage
import ru.dravitia.mobile.feature_job.data.remote.request.REditJobOffer
import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferChatEvent
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferMessageModel

/**
 * Implements the interface named job.data.JobApi, which is a different type from the imported
 * app.jobs.JobApi that the jobApi field holds.
 */
class JobRepositoryImpl(
    private val jobApi: JobApi,
    private val json: Json,
    private val echo: Echo,
) : job.data.JobApi {

    // region Job Event Logging

    private fun sendJobEvent(eventName: String, job: RJob) {
        // Every event carries the same set of job, account and service fields; when the job has no
        // account, the defaults keep the map free of nulls. Callers invoke this only on a Success
        // result.
        Analytics.logEvent(
            eventName,
            mapOf(
                "account_id" to (job.account?.id ?: 0),
                "account_name" to (job.account?.name ?: ""),
                "job_id" to job.id,
                "job_offer_price" to job.resolveBudget(),
                "service_group_id" to job.service.serviceGroup.id,
                "service_group_name" to job.service.serviceGroup.name,
                "service_id" to job.service.id,
                "service_name" to job.service.name,
            )
        )
    }

    // endregion

    override fun observeJobs(filters: RJobListFilters): Flow<PagingData<JobItem>> {
        // Pages hold 25 items, and the next page is requested when 54 items remain before the end.
        // The first load holds one page too: the API numbers pages of one size.
        return Pager(
            PagingConfig(25, 54, initialLoadSize = 25),
        ) {
            // The Pager calls this factory each time it needs a new source, such as after
            // invalidation, so every source reuses the same captured filters.
            JobPagingSource(jobApi, filters)
        }.flow
    }

    override suspend fun getJob(jobId: Int): ResultWrapper<RJob> {
        // ApiCall.execute turns the request into Success or Error, and the other methods here
        // build on this call.
        return ApiCall.execute { jobApi.getJob(jobId) }
    }

    /**
     * The pair holds the job and its pending invite, or null. For example, a job with an offer
     * gives (job, null) with the job's own code. A job without an offer and one pending invite
     * gives (job, invite) with code 200. If that job has no pending invite, the result is (job,
     * null).
     */
    override suspend fun getJobWithInvite(jobId: Int): ResultWrapper<Pair<RJob, RJobInvite?>> {
        val jobResult = getJob(jobId)

        // Without an offer yet, look up the pending invite for this job
        if (jobResult is ResultWrapper.Success && jobResult.data.jobOffer == null) {
            // Page 1 with one item per page returns at most one invite, and getOrNull(0) yields
            // null when the list is empty. If this request fails, the whole result becomes that
            // Error, even though the job itself loaded.
            val invites = ApiCall.execute {
                jobApi.listJobInvites(
                    page = 1,
                    itemsPerPage = 1,
                    jobInviteState = RJobInviteState.Id.PENDING,
                    jobId = jobId,
                )
            }

            return when (invites) {
                is ResultWrapper.Success -> {
                    // The code is fixed at 200 here, not taken from either response.
                    ResultWrapper.Success(
                        code = 200,
                        data = jobResult.data to invites.data.items.getOrNull(0),
                    )
                }
                is ResultWrapper.Error -> invites
            }
        }

        // This is reached when loading the job failed or when the job already has an offer.
        return when (jobResult) {
            is ResultWrapper.Success -> {
                ResultWrapper.Success(
                    code = jobResult.code,
                    data = jobResult.data to null,
                )
            }

            is ResultWrapper.Error -> jobResult
        }
    }

    override suspend fun declineInvite(inviteId: Int): ResultWrapper<RJobInvite> {
        // The steps run in order: decline, reload the job into the invite, then log. If the reload
        // fails, the event uses the job embedded in the decline response.
        return ApiCall.execute { jobApi.declineJobInvite(inviteId) }
            .addJobIntoInvite()
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_invite_declined", result.data.job)
                }
            }
    }

    override suspend fun acceptInvite(
        inviteId: Int,
        accept: Boolean
    ): ResultWrapper<RJobInvite> {
        // The accept flag is passed to the API as is. Reloading and logging work as in
        // declineInvite.
        return ApiCall.execute { jobApi.acceptJobInvite(inviteId, accept) }
            .addJobIntoInvite()
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_invite_accepted", result.data.job)
                }
            }
    }

    override suspend fun createJobOffer(
        jobId: Int,
        offerPrice: Float,
        content: String,
        mediaFiles: SnapshotStateList<RMediaFile>,
    ): ResultWrapper<RJob> {
        // Only the ids of the media files are sent, in list order.
        val jobOffer = RCreateJobOffer(offerPrice, content, mediaFiles.map { it.id })

        return ApiCall.execute { jobApi.createJobOffer(jobId, jobOffer) }
            .proceedIfSuccess(jobId)
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_created", result.data)
                }
            }
    }

    override suspend fun editJobOffer(
        jobId: Int,
        offerId: Int,
        offerPrice: Float,
        content: String,
        mediaFiles: List<RMediaFile>,
        storageFiles: SnapshotStateList<RMediaFile>,
    ): ResultWrapper<RJob> {
        // Ids are sorted by matching with equals. A file in both lists is kept as existing, and a
        // file only in storageFiles is sent as new. A file only in mediaFiles is dropped by being
        // left out. For example, mediaFiles [A, B] and storageFiles [B, C] give mediaFileIds [B]
        // and localFileIds [C], so A is not sent.
        val mediaFileIds = mediaFiles
            .filter { mediaFile -> storageFiles.any { it == mediaFile } }
            .map { mediaFile -> mediaFile.id }
        val localFileIds = storageFiles
            .filter { storageFile -> !mediaFiles.any { it == storageFile } }
            .map { mediaFile -> mediaFile.id }
        val jobOffer = REditJobOffer(offerPrice, content, mediaFileIds, localFileIds)

        return ApiCall.execute { jobApi.editJobOffer(offerId, jobOffer) }
            .proceedIfSuccess(jobId)
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_edited", result.data)
                }
            }
    }

    override suspend fun signJobDocument(jobId: Int, jobOfferId: Int): ResultWrapper<RJob> {
        // executeAction is used here, and the job is then reloaded directly instead of through
        // proceedIfSuccess.
        val signResult = ApiCall.executeAction { jobApi.signJobDocument(jobOfferId) }
        if (signResult !is ResultWrapper.Success) {
            // Any non-success result is returned as an Error, and no reload or event happens.
            return signResult as ResultWrapper.Error
        }

        return ApiCall.execute { jobApi.getJob(jobId) }
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_act_signed", result.data)
                }
            }
    }

    override suspend fun startExecution(jobId: Int, jobOfferId: Int): ResultWrapper<RJob> {
        // The action is addressed by jobOfferId, while the reload uses jobId. The action's own
        // response body is discarded.
        return ApiCall.execute { jobApi.startExecution(jobOfferId) }
            .proceedIfSuccess(jobId)
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_exec_started", result.data)
                }
            }
    }

    override suspend fun finishExecution(jobId: Int, jobOfferId: Int): ResultWrapper<RJob> {
        // This follows the same chain as startExecution but ends execution, and it logs a
        // different event name.
        return ApiCall.execute { jobApi.finishExecution(jobOfferId) }
            .proceedIfSuccess(jobId)
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_exec_finished", result.data)
                }
            }
    }

    override suspend fun acceptArbitration(jobId: Int, jobOfferId: Int): ResultWrapper<RJob> {
        // Accepting arbitration goes through the same chain of action, reload by jobId and event
        // on success.
        return ApiCall.execute { jobApi.acceptArbitration(jobOfferId) }
            .proceedIfSuccess(jobId)
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_arbitrage_accepted", result.data)
                }
            }
    }

    override suspend fun cancelJobOffer(
        jobId: Int,
        jobOfferId: Int,
        answer: String,
    ): ResultWrapper<RJob> {
        val cancelJobOffer = RCancelJobOffer(answer)

        // The answer text travels in the request body of the cancel call.
        return ApiCall.execute { jobApi.cancelJobOffer(jobOfferId, cancelJobOffer) }
            .proceedIfSuccess(jobId)
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_canceled", result.data)
                }
            }
    }

    override suspend fun createJobOfferMessage(jobId: Int, message: String): ResultWrapper<JobOfferMessageModel> {
        val messageRequest = RCreateJobOfferMessage(message)
        // The message is posted under jobId, and the reply is then mapped to the local message
        // model.
        val result = ApiCall.execute { jobApi.sendJobOfferMessage(jobId, messageRequest) }

        return when (result) {
            is ResultWrapper.Success -> {
                val value = result.data
                // The sender counts as Workman whenever the reply's sender has a workman;
                // otherwise it counts as Account.
                val sender = when {
                    value.sender.workman != null -> JobOfferMessageModel.SenderType.Workman
                    else -> JobOfferMessageModel.SenderType.Account
                }

                ResultWrapper.Success(
                    code = result.code,
                    data = JobOfferMessageModel(
                        id = value.id,
                        message = value.message,
                        createdAt = value.createdAt,
                        sender = sender,
                    ),
                )
            }

            is ResultWrapper.Error -> result
        }
    }

    override suspend fun getJobOfferMessageList(jobId: Int, offerId: Int, page: Int): ResultWrapper<JobOfferMessagePage> {
        // Messages are requested by offerId, with the page number given by the caller and a fixed
        // page size of 25.
        val messagePage = ApiCall.execute { jobApi.getMessages(offerId, page, 25) }

        return when (messagePage) {
            is ResultWrapper.Success -> {
                val collection = messagePage.data
                // Each message gets the same sender rule as in createJobOfferMessage. The id, text
                // and creation time are copied unchanged.
                val transformedMessages = collection.items.map { message ->
                    val sender = when {
                        message.sender.workman != null -> JobOfferMessageModel.SenderType.Workman
                        else -> JobOfferMessageModel.SenderType.Account
                    }

                    JobOfferMessageModel(
                        id = message.id,
                        message = message.message,
                        createdAt = message.createdAt,
                        sender = sender,
                    )
                }

                // The server's paging meta is passed on as pageInfo, so callers can tell whether
                // more pages follow.
                ResultWrapper.Success(
                    code = messagePage.code,
                    data = JobOfferMessagePage(
                        pageInfo = collection.meta,
                        items = transformedMessages,
                    )
                )
            }

            is ResultWrapper.Error -> messagePage
        }
    }

    override suspend fun reverseReceipt(
        jobId: Int,
        offerId: Int,
        data: RReverseReceipt.Data
    ): ResultWrapper<RJob> {
        // The data is wrapped in RReverseReceipt before sending. After that, the usual reload and
        // event follow.
        return ApiCall.execute { jobApi.reverseReceipt(offerId, RReverseReceipt(data)) }
            .proceedIfSuccess(jobId)
            .also { result ->
                if (result is ResultWrapper.Success) {
                    sendJobEvent("job_offer_reversed_receipt", result.data)
                }
            }
    }

    override fun observeJob(jobId: Int, onUpdate: (JobOfferChatEvent) -> Unit): JobOfferChat {
        // A new JobOfferChat is built on each call, sharing this repository's json and echo. Every
        // chat event for jobId is delivered to onUpdate.
        return JobOfferChat(
            json = json,
            echo = echo,
            jobId = jobId,
            onMessage = onUpdate,
        )
    }

    // After a successful action the job is loaded again; errors are passed through
    private suspend fun ResultWrapper<*>.proceedIfSuccess(jobId: Int): ResultWrapper<RJob> {
        return if (this is ResultWrapper.Success) {
            // The action's payload is ignored, and the job is fetched again by jobId. If this
            // reload fails, its Error is returned even though the action itself succeeded.
            ApiCall.execute { jobApi.getJob(jobId) }
        } else {
            this as ResultWrapper.Error
        }
    }

    // Replaces the invite's job with the freshly loaded one, keeping the invite if loading fails
    private suspend fun ResultWrapper<RJobInvite>.addJobIntoInvite(): ResultWrapper<RJobInvite> {
        if (this !is ResultWrapper.Success) {
            return this
        }

        val invite = data
        // The job is reloaded by the id of the job the invite refers to.
        val job = getJob(invite.job.id)

        if (job !is ResultWrapper.Success) {
            return this
        }

        // The status code stays that of the invite call, and only the job inside the invite is
        // replaced.
        return ResultWrapper.Success(
            code = code,
            data = invite.copy(
                job = job.data,
            ),
        )
    }
}
