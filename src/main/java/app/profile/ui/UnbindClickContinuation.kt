/*
 * Follows the same flow as onBindClick but calls fnsUnbind. Refreshing turns on and success starts
 * launchSync, while an error turns refreshing off and emits every mapped message.
 */
package app.profile.ui

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel

suspend fun ProfileViewModel.onUnbindClick() {
    setRefreshing(true)

    val result = profileRepo.fnsUnbind()

    if (result is ResultWrapper.Success) {
        launchSync()
    }

    if (result is ResultWrapper.Error) {
        val error = errorMapper.toErrorResponse(result)

        setRefreshing(false)
        eventChannel.emit(ProfileLoadState.Error(error.getAllErrors()))
    }
}
