/*
 * Requests a one-time code through the view model's profileRepo, reporting each outcome on
 * model.events. The loading flag is set on entry and cleared on each normal return.
 */
package requisites.ui

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditEvent
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel

private suspend fun RequestOtp(
    loading: LoadingState,
    model: RequisitesEditViewModel,
) {
    with(loading) { setLoading(true) }

    val remaining = model.resendTimer.remainingSeconds()
    // With 15 seconds left, only OtpTimeout is emitted; the repository is called only at zero or
    // below.
    if (remaining > 0) {
        model.events.emit(RequisitesEditEvent.OtpTimeout)

        loading.setLoading(false)
        return
    }

    val result = model.profileRepo.requestOtp()
    if (result is ResultWrapper.Success) {
        model.events.emit(RequisitesEditEvent.OtpRequested)
        // The timer starts only after success, so after an error the next call goes straight to
        // the repository.
        model.startResendTimer()
    }

    if (result is ResultWrapper.Error) {
        model.events.emit(RequisitesEditEvent.Error(model.errorMapper.map(result)))
    }

    loading.setLoading(false)
}
