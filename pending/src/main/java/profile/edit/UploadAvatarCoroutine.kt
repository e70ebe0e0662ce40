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
    // The flag is not reset if uploadAvatar or send throws.
    viewModel.isSaving.value = true
    when (val result = viewModel.profileRepo.uploadAvatar(contentResolver, uri)) {
        is ResultWrapper.Error -> {
            viewModel.eventChannel.send(
                ProfileEditEvent.Error(
                    viewModel.parseError.parse(result)
                )
            )
        }

        is ResultWrapper.Success -> viewModel.avatarUrl.value = result.value.userPicture
    }
    viewModel.isSaving.value = false
}
