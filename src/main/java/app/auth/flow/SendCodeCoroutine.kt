/*
 * Submits the entered code to register or to log in, depending on the login flag, with the loading
 * state set around the work. A success sends a correct-code event. A 422 HTTP error shows the OTP
 * error instead of a message, and any other error sends the parsed message as an event.
 */
package app.auth.flow

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import retrofit2.HttpException
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel
import ru.dravitia.mobile.feature_auth.ui.vm.OtpState

suspend fun sendCodeCoroutine(loadingState: LoadingState, viewModel: AuthViewModel) {
    loadingState.setLoading(true)
    val code: String = viewModel.getCode()
    // Codes shorter than four characters send no request, and loading is still cleared.
    if (code.length >= 4) {
        val requestResult = if (!viewModel.isLogin.value) {
            viewModel.authRepository.register(viewModel.currentPhoneNumber(), viewModel.name.value, code, viewModel.regContext.value)
        } else {
            viewModel.authRepository.login(viewModel.currentPhoneNumber(), code)
        }
        if (requestResult is ResultWrapper.Success) {
            val request = viewModel.events
            OtpState.OtpCorrect.also { request.send(it) }
        }
        if (requestResult is ResultWrapper.Error) {
            val throwable = requestResult.throwable
            // A 422 response is shown as an invalid code instead of an error message.
            if (throwable is HttpException && throwable.code() == 422) {
                viewModel.showOtpError()
                // This path returns early, so loading must be cleared here too.
                loadingState.setLoading(false)
                return
            }
            val errorMessage: String = viewModel.parseError.toErrorMessage(requestResult)
            viewModel.events.send(OtpState.Error(errorMessage))
        }
    }
    loadingState.setLoading(false)
}
