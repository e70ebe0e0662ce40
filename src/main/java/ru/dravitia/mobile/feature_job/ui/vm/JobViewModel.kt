/*
 * Holds the state of one job screen and turns user actions into job API calls. Compose state
 * objects hold the loaded job, its pending invite and a loading flag, while one-off results go out
 * as JobAction events through a shared flow. Most actions read the current job offer, call the
 * repository inside launchLoading and, on success, reload job and invite through refresh. Failures
 * are mapped to Error events with the error mapper. Job and offer requests send selectedJobId, so
 * it has to be set before refresh loads anything.
 */
package ru.dravitia.mobile.feature_job.ui.vm

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.viewModelScope
import app.contract.ContractTemplateUseCase
import app.contract.ErrorMapper
import app.data.StatsRepository
import app.loading.LoadingState
import job.data.JobApi
import jobinput.JobViewModelInput
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt

internal class JobViewModel(
    private val jobRepo: JobApi,
    private val statsRepo: StatsRepository,
    private val contractTemplate: ContractTemplateUseCase,
    private val parseError: ErrorMapper,
) : LoadingState(), JobViewModelInput {

    // One-off events for the screen
    private val effects = MutableSharedFlow<JobAction>()
    /**
     * Read-only view of effects with no replay, so an event emitted while nothing collects it is
     * lost rather than kept for a later collector.
     */
    val uiState = effects.asSharedFlow()
    /**
     * neverEqualPolicy makes every write notify readers even when the same value is written again,
     * so repeated setLoading(false) calls still reach the screen.
     */
    val loading = mutableStateOf(false, neverEqualPolicy())

    /**
     * Pending invite for the selected job, filled by refresh from the second item of the loaded
     * pair and cleared after a successful invite action or act signing.
     */
    val invite =
        mutableStateOf<RJobInvite?>(value = null, neverEqualPolicy())

    private val job =
        mutableStateOf<RJob?>(value = null, neverEqualPolicy())

    /**
     * Stays -1 until the screen sets it, and job, offer and act requests pass its current value as
     * the job id.
     */
    val selectedJobId = mutableIntStateOf(-1)

    override fun onOfferCancel() {
        // With no job loaded or no offer on it, the action ends here and no request is sent.
        val jobOffer = getJob()?.jobOffer ?: return
        launchAction {
            jobRepo.cancelJobOffer(selectedJobId.intValue, jobOffer.id, "Отказ от участия")
        }
    }

    override fun onSignAct() {
        launchLoading {
            // The act is looked up inside the loading block, so a missing job, offer or act ends
            // the block without a request.
            val act = getJob()?.jobOffer?.act ?: return@launchLoading
            when (val result = jobRepo.signJobDocument(selectedJobId.intValue, act.id)) {
                is ResultWrapper.Success -> {
                    // The response already holds the updated job, so it is stored directly instead
                    // of calling refresh.
                    invite.value = null
                    job.value = result.data
                    // The counter is raised before the review check, so the act just signed counts
                    // toward the decision.
                    statsRepo.incrementJobActsSigned()
                    if (statsRepo.shouldShowAppReview()) {
                        effects.emit(JobAction.ShowAppReview)
                    }
                }
                else -> {
                    // Any result that is not Success is passed to the mapper as an Error and
                    // reaches the screen as message text.
                    effects.emit(JobAction.Error(parseError.toErrorMessage(result as ResultWrapper.Error)))
                }
            }
        }
    }

    override fun onReverseReceipt(reason: RReverseReceipt.Reason) {
        val jobOffer = getJob()?.jobOffer ?: return
        launchAction {
            jobRepo.reverseReceipt(selectedJobId.intValue, jobOffer.id, RReverseReceipt.Data(reason))
        }
    }

    override fun onExecutionFinish() {
        val jobOffer = getJob()?.jobOffer ?: return
        launchAction {
            jobRepo.finishExecution(selectedJobId.intValue, jobOffer.id)
        }
    }

    override fun onJobUpdate(job: RJob) {
        // Reloads the selected job by selectedJobId, with showLoading left false.
        refresh()
    }

    override fun onArbitrageAccept() {
        val jobOffer = getJob()?.jobOffer ?: return
        launchAction {
            jobRepo.acceptArbitration(selectedJobId.intValue, jobOffer.id)
        }
    }

    override fun onExecutionStart() {
        val jobOffer = getJob()?.jobOffer ?: return
        launchAction {
            jobRepo.startExecution(selectedJobId.intValue, jobOffer.id)
        }
    }

    override fun onInviteAccept(accept: Boolean) {
        // The invite is captured here, so the request keeps this id even if the state changes
        // before the block runs.
        val invite = this.invite.value ?: return

        applyInviteAction(
            request = {
                jobRepo.acceptInvite(invite.id, accept)
            }
        )
    }

    override fun onInviteDecline() {
        val invite = this.invite.value ?: return

        applyInviteAction(
            request = {
                jobRepo.declineInvite(invite.id)
            }
        )
    }

    /**
     * Runs outside launchLoading, so the loading flag is untouched; with no job or account nothing
     * is emitted.
     */
    fun onContractTemplateClick() {
        viewModelScope.launch {
            val account = getJob()?.account ?: return@launch
            effects.emit(
                JobAction.DownloadFile(
                    value = contractTemplate(accountId = account.id)
                )
            )
        }
    }

    // Runs an invite request under the loading state and reloads the job on success
    private fun applyInviteAction(
        request: suspend () -> ResultWrapper<*>,
    ) {
        launchLoading {
            when (val result = request()) {
                is ResultWrapper.Success -> {
                    // Clearing the invite first hides it until refresh brings the new value.
                    invite.value = null
                    refresh()
                }
                else -> {
                    effects.emit(JobAction.Error(parseError.toErrorMessage(result as ResultWrapper.Error)))
                }
            }
        }
    }

    // Runs an offer request under the loading state and reloads the job on success
    fun launchAction(
        request: suspend () -> ResultWrapper<*>,
    ) {
        launchLoading {
            when (val result = request()) {
                is ResultWrapper.Success -> refresh()
                else -> {
                    effects.emit(JobAction.Error(parseError.toErrorMessage(result as ResultWrapper.Error)))
                }
            }
        }
    }

    /**
     * Latest job from refresh or from act signing; null before the first successful load.
     */
    fun getJob(): RJob? = job.value

    fun refresh(showLoading: Boolean = false) {
        // Example: refresh(true) sets loading to true before the request, and the block sets it
        // back to false after the result is handled, on success and error alike.
        if (showLoading) setLoading(true)
        // No request is made when isTimeoutAndShowError returns true.
        if (!isTimeoutAndShowError()) {
            launchLoading {
                // On success the pair holds the job first and its invite second, and both replace
                // the current state.
                when (val result = jobRepo.getJobWithInvite(selectedJobId.intValue)) {
                    is ResultWrapper.Success -> { job.value = result.data.first; invite.value = result.data.second }
                    else -> {
                        effects.emit(JobAction.Error(parseError.toErrorMessage(result as ResultWrapper.Error)))
                    }
                }
                setLoading(false)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Writes into the loading flag the screen observes.
        this.loading.value = isLoading
    }

    /** The screen's one-off events. */
    val events get() = uiState

    /** Whether the job holds the workman's own offer. */
    fun isOwnerOfJob(): Boolean = getJob()?.jobOffer != null
}
