/*
 * After a successful biometric check, marks the PIN checked, fills four zeros and emits SUCCESS.
 */
package pin.ui

import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal suspend fun PinEnterViewModel.onBioSuccess() {
    internalPinRepository.markPinChecked()
    setPin("0000")
    events.emit(PinEnterEvent.SUCCESS)
}
