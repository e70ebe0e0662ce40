/*
 * Verifies the stored launch option as an invite key, with loading set true first and set false on
 * every exit path. Only an error result produces an OTP error event, which carries its parsed
 * message.
 */
package app.auth.flow

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import retrofit2.HttpException
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel
import ru.dravitia.mobile.feature_auth.ui.vm.OtpState

suspend fun checkInviteKeyCoroutine(loadingState: LoadingState, viewModel: AuthViewModel) {
    loadingState.setLoading(true)
    val launchOption = viewModel.launchOptionsRepo.getLaunchOption()
    // Without a stored option there is nothing to verify.
    if (launchOption == null) {
        loadingState.setLoading(false)
        return
    }
    val resultWrapper = viewModel.authRepository.verifyInviteKey(launchOption)
    // Any result other than an error needs no event.
    if (resultWrapper !is ResultWrapper.Error) {
        loadingState.setLoading(false)
        return
    }

    val throwable = resultWrapper.throwable
    // A 409 response drops the stored invite key.
    if (throwable is HttpException && throwable.code() == 409) {
        viewModel.launchOptionsRepo.saveLaunchOption(null)
    }
    val errorMessage: String = viewModel.parseError.toErrorMessage(resultWrapper)
    viewModel.events.send(OtpState.Error(errorMessage))
    loadingState.setLoading(false)
}
