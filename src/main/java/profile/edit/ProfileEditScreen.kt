/*
 * Lays out the profile edit screen: an avatar with an edit badge, name, city and e-mail fields, a
 * profile section, and a bottom bar with save and discard buttons. Every value and callback comes
 * from the caller, so each edit leaves through a callback and comes back as a new argument. One
 * ErrorResponse feeds the per-field errors by key ("name", "cityId", "email"). While
 * isAvatarUploading is true, the avatar tap is disabled and a spinner is shown over it.
 */
package profile.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.actions.TextFieldWithSupportingText
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RUserPicture

/**
 * Основной экран редактирования профиля.
 */
@Composable
fun ProfileEditScreen(
    name: String,
    onNameChange: (String) -> Unit,
    cityName: String,
    onCityChange: (String) -> Unit,
    onCitySelect: (RCity) -> Unit,
    email: String,
    onEmailChange: (String) -> Unit,
    displayName: String,
    error: ErrorResponse?,
    isSaving: Boolean,
    currentUser: RCurrentUser?,
    userPicture: RUserPicture?,
    isAvatarUploading: Boolean,
    suggestions: List<RCity>,
    onSave: () -> Unit,
    onDiscardClick: () -> Unit,
    onProfileClick: () -> Unit,
    onAvatarClick: () -> Unit,
) {
    // Read here so that the e-mail field's keyboard action can clear focus.
    val focusManager = LocalFocusManager.current

    // The primary button runs onSave and shows loading while isSaving is true; the secondary
    // button runs onDiscardClick.
    QugoBottomButtonsLayout(
        horizontalPadding = 16.dp,
        verticalPadding = 32.dp,
        horizontalAlignment = Alignment.CenterHorizontally,
        bottomBar = {
            BottomButtonsContent(
                primaryLabelRes = R.string.profile_edit_btn_back,
                onPrimaryClick = onSave,
                isLoading = isSaving,
                secondaryLabelRes = R.string.profile_edit_btn_discard,
                onSecondaryClick = onDiscardClick,
            )
        }
    ) {
        // Children draw in order: avatar, then a transparent circular tap target, then the edit
        // badge at the bottom end, and on top the spinner while uploading.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // With no userPicture, the url is null and AvatarImage gets only displayName.
            AvatarImage(
                displayName = displayName,
                avatarUrl = userPicture?.w200,
            )

            // An empty 110 dp box clipped to a circle, so the tap area is round; clickable is
            // disabled during upload, so onAvatarClick cannot fire again until it ends.
            Box(
                modifier = Modifier
                    .size(110.dp)
                    .clip(CircleShape)
                    .clickable(
                        enabled = !isAvatarUploading,
                        onClick = onAvatarClick
                    )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_edit_24px),
                contentDescription = stringResource(id = R.string.profile_avatar_change),
                modifier = Modifier.align(Alignment.BottomEnd)
            )

            if (isAvatarUploading) CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }

        // A null error response gives a null error here through the safe call, so the field shows
        // no error.
        NameFieldContent(name = name, onNameChange = onNameChange, error = error?.getErrorsFor("name"))

        // City errors are looked up under the "cityId" key, not "city".
        CitySuggestionsDropdown(
            cityName = cityName,
            onCityChange = onCityChange,
            suggestions = suggestions,
            onCitySelect = onCitySelect,
            error = error?.getErrorsFor("cityId"),
        )

        // isError is true only when the errors map holds an "email" key, and a null response
        // yields false through the == true check. Done, like any other IME action here, clears
        // focus instead of moving on to a next field.
        TextFieldWithSupportingText(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            label = ProfileEditComposables.emailLabelText,
            supportingText = error?.getErrorsFor("email"),
            isError = error?.errors?.containsKey("email") == true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() })
        )

        // Placed after the fields; a tap on it runs onProfileClick.
        ProfileSection(currentUser = currentUser, onProfileClick = onProfileClick)
    }
}
