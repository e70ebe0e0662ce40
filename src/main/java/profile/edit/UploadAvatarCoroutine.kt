package profile.edit

import android.content.ContentResolver
import android.net.Uri
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_profile.ui.edit.ProfileEditViewModel

internal suspend fun UploadAvatarCoroutine(
    viewModel: ProfileEditViewModel,
    contentResolver: ContentResolver,
    uri: Uri
) {
    // The flag is not reset if editAvatar or emit throws.
    viewModel.isSaving.value = true
    when (val result = viewModel.profileRepo.editAvatar(contentResolver, uri)) {
        is ResultWrapper.Error -> {
            viewModel.eventChannel.emit(
                ProfileEditEvent.Error(
                    viewModel.parseError.toErrorResponse(result)
                )
            )
        }

        is ResultWrapper.Success -> {
            viewModel.avatarUrl.value = result.data.picture?.w200
            // The app's current user takes the new picture, so a first picture shows at once.
            viewModel.currentUserFlow.value = result.data
        }
    }
    viewModel.isSaving.value = false
}
