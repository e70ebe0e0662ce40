/*
 * Requests an OTP for the current phone number, with the loading state set around the work. While
 * the resend countdown is above zero, it only sends a timeout event. Otherwise a success sends a
 * requested event, clears the launch option and starts the countdown. An error sends all the
 * messages from its parsed response.
 */
package app.auth.flow

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel
import ru.dravitia.mobile.feature_auth.ui.vm.OtpState

suspend fun requestOtpCoroutine(loadingState: LoadingState, viewModel: AuthViewModel) {
    loadingState.setLoading(true)
    if (viewModel.resendSeconds > 0) {
        val request = viewModel.events
        OtpState.OtpTimeout.also { request.send(it) }
    } else {
        val phoneNumber: String = viewModel.currentPhoneNumber()
        val isLogin = viewModel.isLogin.value
        val launchOption = viewModel.launchOptionsRepo.getLaunchOption()
        val contextState = viewModel.regContext.value
        when (val requestResult = viewModel.authRepository.requestOtp(phoneNumber, isLogin, launchOption, contextState)) {
            is ResultWrapper.Success -> {
                val request = viewModel.events
                OtpState.OtpRequested.also { request.send(it) }
                // Once a request has succeeded, the launch option is cleared.
                viewModel.launchOptionsRepo.saveLaunchOption(null)
                viewModel.countdownOtpRequestTimeout()
            }
            is ResultWrapper.Error -> {
                val errorResponse = viewModel.parseError.toErrorResponse(requestResult)
                // Errors on a named field clear the matching stored invite key or registration
                // context.
                if (errorResponse.getErrorsFor("inviteKey") != null) {
                    viewModel.launchOptionsRepo.saveLaunchOption(null)
                }
                if (errorResponse.getErrorsFor("contextUuid") != null) {
                    viewModel.regContext.value = null
                }
                viewModel.events.send(OtpState.Error(errorResponse.getAllErrors()))
            }
        }
    }
    loadingState.setLoading(false)
}
