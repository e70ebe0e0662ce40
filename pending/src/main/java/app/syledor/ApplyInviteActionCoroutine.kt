/*
 * Runs one invite request inside a loading window. It turns the indicator on and awaits the
 * supplied action. On success it copies the invite and its job into the view model; on error it
 * emits an error effect. Both the view model's loading flag and the indicator are then cleared,
 * whichever result came back.
 */
package app.syledor

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.feature_job.ui.vm.JobAction
import ru.dravitia.mobile.feature_job.ui.vm.JobViewModel

class ApplyInviteActionCoroutine(
    private val loadingIndicator: LoadingState,
    private val action: suspend () -> ResultWrapper<RJobInvite>,
    private val viewModel: JobViewModel,
) {
    suspend operator fun invoke() {
        loadingIndicator.setLoading(isLoading = true)

        when (val result = action()) {
            is ResultWrapper.Success -> {
                viewModel.invite.value = result.data
                // selectedJobId comes from the invite's nested job, so it matches the job value
                // written on the next line.
                viewModel.selectedJobId.intValue = result.data.job.id
                viewModel.job.value = result.data.job
            }
            is ResultWrapper.Error -> {
                viewModel.effects.emit(
                    JobAction.Error(
                        message = viewModel.parseError.toErrorMessage(result),
                    ),
                )
            }
        }

        viewModel.setLoading(isLoading = false)
        loadingIndicator.setLoading(isLoading = false)
    }
}
