/*
 * Clears all stored PIN data through pinRepository.
 */
package pin.ui

import ru.dravitia.mobile.feature_pin.ui.vm.PinProposeViewModel

internal suspend fun PinProposeViewModel.proposeInit() {
    pinRepository.clearPinData()
}
