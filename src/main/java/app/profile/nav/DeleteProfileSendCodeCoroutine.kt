/*
 * Submits the four entered OTP digits to delete the profile and reports the outcome as an event on
 * the view model's channel. A loading flag is turned on before the checks and off after the
 * request.
 */
package app.profile.nav

import kotlinx.coroutines.CoroutineScope
import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import retrofit2.HttpException
import ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileOtpViewModel
import ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileResult

class DeleteProfileSendCodeCoroutine(
    private val loading: LoadingState,
    private val viewModel: DeleteProfileOtpViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loading.setLoading(true)
        val code = viewModel.digit1 + viewModel.digit2 + viewModel.digit3 + viewModel.digit4
        // If the joined code has fewer than four characters, no request is made. Loading is turned
        // off again before returning, so an incomplete entry does not leave the indicator on.
        if (code.length < 4) {
            loading.setLoading(false)
            return
        }
        when (val result = viewModel.profileRepo.deleteProfile(code)) {
            is ResultWrapper.Error -> {
                val e = result.throwable
                // A 422 status is shown as an OTP error; every other failure is turned into an
                // error-message event by parseError.
                if (e is HttpException && e.code() == 422) {
                    viewModel.showOtpError()
                } else {
                    viewModel.eventChannel.emit(DeleteProfileResult.Error(viewModel.parseError.toErrorMessage(result)))
                }
            }

            is ResultWrapper.Success -> {
                viewModel.eventChannel.emit(DeleteProfileResult.Success)
            }
        }
        // Runs after either the Error branch or the Success branch, so loading ends once the event
        // has been emitted.
        loading.setLoading(false)
    }
}
