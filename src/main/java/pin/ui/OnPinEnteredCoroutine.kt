/*
 * Appends a keypad digit and, at four digits, either verifies the PIN when isProcessing is set or
 * runs a two-step setup where the first entry is stored as pending and the second must confirm it.
 * A failure clears the digits and shows the fingerprint option again.
 */
package pin.ui

import kotlinx.coroutines.delay
import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal suspend fun PinEnterViewModel.onPinEntered(digit: String) {
    if (isFingerprintVisible.value) isFingerprintVisible.value = false

    val current = pin.value
    // A fifth digit is ignored, so "1234" plus "5" stays "1234".
    if (current.length >= 4) return
    val updated = current + digit
    setPin(updated)

    if (updated.length != 4) return
    // Short pause so the last entered digit is shown before the check.
    delay(350)

    if (isProcessing.value) {
        val success = internalPinRepository.checkPin(updated)
        if (success) {
            events.emit(PinEnterEvent.SUCCESS)
        } else {
            isFingerprintVisible.value = true
            setPin("")
        }
        return
    }

    if (isPinVisible.value) {
        val confirmed = internalPinRepository.setSecondPin(updated)
        if (confirmed) {
            events.emit(PinEnterEvent.SUCCESS)
        } else {
            isFingerprintVisible.value = true
            isPinVisible.value = false
            setPin("")
        }
    } else {
        internalPinRepository.setPendingPin(updated)
        isPinVisible.value = true
        setPin("")
    }
}
