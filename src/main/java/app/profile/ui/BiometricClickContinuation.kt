/*
 * Saves enabled through setFlag, then reads isFlagTwo back into isPinRequired.
 */
package app.profile.ui

import ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel

suspend fun ProfileViewModel.onBiometricClick(enabled: Boolean) {
    pinRepository.setFlag(enabled)
    isPinRequired.value = pinRepository.isFlagTwo()
}
