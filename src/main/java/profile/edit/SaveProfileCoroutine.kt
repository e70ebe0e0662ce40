/*
 * Saves the edited profile through the view model's repository, setting isLoading to true for the
 * length of the request. On success, the returned user goes into the common data source and
 * ReturnBack is emitted. On failure, an error with per-field entries is stored in fieldErrors for
 * the screen to show, while one without them is emitted as a one-off Error event.
 */
package profile.edit

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.edit.ProfileEditViewModel

internal suspend fun SaveProfileCoroutine(viewModel: ProfileEditViewModel) {
    // Names shorter than two characters are dropped silently, with no request and no event.
    if (viewModel.name.value.length < 2) return

    // Cleared before the request, so field errors from an earlier attempt do not linger once a new
    // attempt starts.
    viewModel.fieldErrors.value = null

    viewModel.isLoading.value = true
    val result = viewModel.profileRepo.editProfile(
        name = viewModel.name.value,
        city = viewModel.city.value,
        email = viewModel.email.value,
        emailNotifications = viewModel.emailNotifications.value,
        smsNotifications = viewModel.smsNotifications.value,
    )
    viewModel.isLoading.value = false

    when (result) {
        is ResultWrapper.Success -> {
            viewModel.commonRepo.getDataSource().value = result.data
            viewModel.eventChannel.emit(ProfileEditEvent.ReturnBack)
        }

        is ResultWrapper.Error -> {
            val errorResponse = viewModel.parseError.toErrorResponse(result)
            if (errorResponse.errors.isEmpty()) {
                viewModel.eventChannel.emit(ProfileEditEvent.Error(errorResponse))
            } else {
                viewModel.fieldErrors.value = errorResponse
            }
        }
    }
}
