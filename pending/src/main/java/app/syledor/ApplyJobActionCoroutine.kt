/*
 * Runs one job request while the indicator shows loading. A successful job replaces the view
 * model's job, and an error is emitted as an effect. The view model's and the indicator's loading
 * flags are cleared after either result.
 */
package app.syledor

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_job.ui.vm.JobAction
import ru.dravitia.mobile.feature_job.ui.vm.JobViewModel

class ApplyJobActionCoroutine(
    private val loadingIndicator: LoadingState,
    private val action: suspend () -> ResultWrapper<RJob>,
    private val viewModel: JobViewModel,
) {
    suspend operator fun invoke() {
        loadingIndicator.setLoading(isLoading = true)

        when (val result = action()) {
            is ResultWrapper.Success -> {
                // Success clears the invite, so the view model holds the new job without an
                // earlier invite; selectedJobId is not changed here.
                viewModel.invite.value = null
                viewModel.job.value = result.data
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
