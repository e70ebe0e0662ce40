/*
 * Requests a profile deletion code unless a resend countdown is still running. On success it
 * starts that countdown; otherwise it emits an error event. The loading state stays on for the
 * whole call.
 */
package app.profile.nav

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileOtpViewModel
import ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileResult

public class RequestOtpLaunchJob(
    private val loadingState: LoadingState,
    private val viewModel: DeleteProfileOtpViewModel,
) {
    public suspend fun run() {
        loadingState.setLoading(true)
        // Any remaining seconds mean a code was sent recently. The request is skipped after
        // loading is cleared.
        if (viewModel.resendSeconds > 0) {
            loadingState.setLoading(false)
            return
        }
        val result = viewModel.profileRepo.requestOtp()
        if (result is ResultWrapper.Success) {
            viewModel.countdownOtpRequestTimeout()
        } else {
            // Every non-success result is handled here as an Error.
            val errorResult = result as ResultWrapper.Error
            viewModel.eventChannel.emit(
                DeleteProfileResult.Error(
                    viewModel.parseError.toErrorMessage(errorResult),
                ),
            )
        }
        loadingState.setLoading(false)
    }
}
