/*
 * Passes the biometric choice unchanged to pinRepository.setFlag.
 */
package pin.ui

import ru.dravitia.mobile.feature_pin.ui.vm.BiometricProposeViewModel

internal suspend fun BiometricProposeViewModel.setBiometric(enabled: Boolean) {
    pinRepository.setFlag(enabled)
}
