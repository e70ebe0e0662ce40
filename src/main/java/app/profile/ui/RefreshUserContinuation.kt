/*
 * Fetches the current user. Success stores it in currentUser, and an error emits one mapped
 * message.
 */
package app.profile.ui

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel

suspend fun ProfileViewModel.refreshUser() {
    val result = commonRepo.getCurrentUser()

    // These are cleared before branching, so every result ends the refresh.
    forceReload.value = false
    setRefreshing(false)

    if (result is ResultWrapper.Success) {
        currentUser.value = result.data
    }
    if (result is ResultWrapper.Error) {
        val error = errorMapper.toErrorMessage(result)
        eventChannel.emit(ProfileLoadState.Error(error))
    }
}
