/*
 * Reads isFlagThree into isBlocked, then isFlagTwo into isPinRequired.
 */
package app.profile.ui

import ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel

suspend fun ProfileViewModel.refreshPin() {
    isBlocked.value = pinRepository.isFlagThree()
    isPinRequired.value = pinRepository.isFlagTwo()
}
