/*
 * Runs the two server calls of the phone change as suspending extensions on PhoneViewModel. Both
 * read the typed number from phoneInput and report their outcome as PhoneChangeState events on
 * eventChannel. Each request is wrapped by setLoading(true) and setLoading(false), and parseError
 * turns failures into an error response before it is emitted.
 */
package app.ui.phone

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneChangeState
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel

/**
 * Checks the new number on the server; a valid number moves the flow on to the code screen.
 */
internal suspend fun PhoneViewModel.validateNumberCoroutine() {
    setLoading(true)
    when (val result = profileRepo.changePhoneValidate(phoneInput.value)) {
        is ResultWrapper.Success -> {
            otpError.value = null
            eventChannel.emit(PhoneChangeState.Validated)
        }
        is ResultWrapper.Error -> {
            val error = parseError.toErrorResponse(result)
            // Only the errors the server filed under the phoneNumber key reach the field; the full
            // response still goes out with the Error event.
            otpError.value = error.getErrorsFor("phoneNumber")
            eventChannel.emit(PhoneChangeState.Error(error))
        }
    }
    setLoading(false)
}

/**
 * Sends a code to the new number. While the resend countdown runs no request is made and
 * OtpTimeout is emitted instead; a sent code starts the countdown again.
 */
internal suspend fun PhoneViewModel.requestOtpCoroutine() {
    // This guard comes before setLoading, so a blocked request never changes the loading flag.
    if (resendSeconds > 0) {
        eventChannel.emit(PhoneChangeState.OtpTimeout)
        return
    }
    setLoading(true)
    when (val result = profileRepo.changePhoneRequestOtp(phoneInput.value)) {
        is ResultWrapper.Success -> countdownOtpRequestTimeout()
        is ResultWrapper.Error -> eventChannel.emit(PhoneChangeState.Error(parseError.toErrorResponse(result)))
    }
    setLoading(false)
}
