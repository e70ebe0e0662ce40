/*
 * Sets refreshing on and calls profileRepo.fnsBind. Success starts launchSync; only an error turns
 * refreshing off here, and it emits every message from the mapped error response.
 */
package app.profile.ui

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel

suspend fun ProfileViewModel.onBindClick() {
    setRefreshing(true)
    val result = profileRepo.fnsBind()

    if (result is ResultWrapper.Success) {
        launchSync()
    }

    if (result is ResultWrapper.Error) {
        val error = errorMapper.toErrorResponse(result)
        setRefreshing(false)
        eventChannel.emit(ProfileLoadState.Error(error.getAllErrors()))
    }
}
