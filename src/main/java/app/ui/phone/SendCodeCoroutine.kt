/*
 * Finishes the phone change in one suspending call on PhoneViewModel. It reads the entered code,
 * posts it together with phoneInput, stores the returned user and emits the outcome on
 * eventChannel, with loading switched on around the request.
 */
package app.ui.phone

import retrofit2.HttpException
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneChangeState
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel

/**
 * Commits the new number with the four-digit code. The user returned by the server replaces the
 * stored one; a 422 answer marks the code as wrong instead of showing an error.
 */
internal suspend fun PhoneViewModel.sendCodeCoroutine() {
    val code = getCode()
    // With fewer than four characters it returns at once: no request, no change to loading and no
    // event.
    if (code.length < 4) return
    setLoading(true)
    when (val result = profileRepo.changePhoneCommit(phoneInput.value, code)) {
        is ResultWrapper.Success -> {
            commonRepo.getDataSource().value = result.data
            eventChannel.emit(PhoneChangeState.Success)
        }
        is ResultWrapper.Error -> {
            val e = result.throwable
            // Only a Retrofit HttpException with status 422 counts as a wrong code; network
            // failures and every other status take the general error path.
            if (e is HttpException && e.code() == 422) {
                showOtpError()
            } else {
                eventChannel.emit(PhoneChangeState.Error(parseError.toErrorResponse(result)))
            }
        }
    }
    setLoading(false)
}
