/*
 * Builds the profile edit form as a Scaffold with a top bar and a column of inputs: a masked name
 * field, a city field with suggestions, the avatar section, an email field and the bottom buttons.
 * All text values and suggestions come in as parameters, and every edit is reported through
 * callbacks, so the form data lives with the caller. Only the dropdown's open flag and its focus
 * requester are kept as local state.
 */
package profile.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chart.TopAppBar
import app.mask.InputMask
import app.paging.lazy.titledSection as TitledSegment
import app.ui.actions.MaskedTextField
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RUserPicture

@Composable
fun ProfileEditScreen(
    onBackPressed: () -> Unit,
    user: RCurrentUser?,
    isLoading: Boolean,
    hasChanges: Boolean,
    response: ErrorResponse?,
    avatarPlaceholder: String,
    picture: RUserPicture?,
    onAvatarClick: () -> Unit,
    nameInput: String,
    onNameInputChange: (String) -> Unit,
    cityInput: String,
    onCityInputChange: (String) -> Unit,
    citySuggestions: List<RCity>,
    onCityChange: (RCity) -> Unit,
    emailInput: String,
    onEmailInputChange: (String) -> Unit,
    onPhoneClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    // This is read once here and handed to the email field's KeyboardActionsHandler, so any IME
    // action on that field clears focus.
    val focusManager = LocalFocusManager.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.profile_edit),
                onBackPressed = onBackPressed,
            )
        },
        content = { paddingValues ->
            Surface(modifier = Modifier.padding(paddingValues)) {
                Column {
                    // The server's error for the name shows once the local checks pass.
                    ValidatedTextField(nameInput, onNameInputChange, response?.getErrorsFor("name"))
                    CitySuggestionsDropdown(cityInput, onCityInputChange, citySuggestions, onCityChange, "")

                    ProfileSection(user, onAvatarClick)
                    // The email field has no label and no local checks, unlike the name field.
                    OutlinedTextField(
                        value = emailInput,
                        onValueChange = onEmailInputChange,
                        modifier = Modifier.fillMaxWidth(),
                        keyboardActions = KeyboardActions(onAny = KeyboardActionsHandler(focusManager)),
                    )
                    // Save is passed as onPrimaryClick and back as onSecondaryClick, and both
                    // buttons are disabled while isLoading is true.
                    with(BottomButtonsContent(onSaveClick, isLoading, onBackPressed)) { invoke() }
                }
            }
        }
    )
}

/**
 * Opt-in is required because ExposedDropdownMenuBox is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CitySuggestionsDropdown(
    cityInput: String,
    onCityInputChange: (String) -> Unit,
    citySuggestions: List<RCity>,
    onCityChange: (RCity) -> Unit,
    placeholder: String,
) {
    // This flag is kept only in this composable. It opens on every text change and closes on a
    // pick or a dismiss; onExpandedChange is empty, so tapping the box never toggles it.
    var isExpanded by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = {},
    ) {
        // Each keystroke reports the new text and reopens the menu, so typing after a dismiss
        // brings the suggestions back.
        OutlinedTextField(
            value = cityInput,
            onValueChange = {
                onCityInputChange(it)
                isExpanded = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = { Text(placeholder) },
            keyboardActions = KeyboardActions { focusManager.clearFocus() },
        )
        // The menu is visible only when it is open and there is at least one suggestion. An empty
        // list hides it while isExpanded stays true, so a later non-empty list shows it without
        // further typing.
        ExposedDropdownMenu(
            expanded = isExpanded && citySuggestions.isNotEmpty(),
            onDismissRequest = { isExpanded = false },
        ) {
            // Picking a city hands that RCity to onCityChange, then closes the menu and drops
            // focus; onCityInputChange is not called, so updating the text is left to the caller.
            citySuggestions.forEach { city ->
                DropdownMenuItem(
                    onClick = {
                        onCityChange(city)
                        isExpanded = false
                        focusManager.clearFocus()
                    }
                ) {
                    Text(city.name)
                }
            }
        }
    }
}

@Composable
private fun ProfileSection(
    user: RCurrentUser?,
    onAvatarClick: () -> Unit,
) {
    val title = stringResource(R.string.profile_picture)

    TitledSegment(
        modifier = Modifier.padding(top = 16.dp),
        title = title,
        spacing = 10.dp,
    ) {
        // A null user counts as not editable, so the avatar button stays disabled until a user is
        // present whose isAccountInactive is true.
        val isEditable = user?.isAccountInactive ?: false

        // The TextButton wraps the avatar so the picture itself is the click target for
        // onAvatarClick.
        TextButton(
            onClick = onAvatarClick,
            enabled = isEditable
        ) {
            ProfileAvatar(user = user)
        }
    }
}

@Composable
internal fun ValidatedTextField(
    text: String,
    onValueChange: (String) -> Unit,
    error: String?,
) {
    val focusManager = LocalFocusManager.current
    // Local validation takes precedence over the passed error
    val shownError = when {
        // Empty text yields the first resource message, and a one-character name yields the
        // second; the passed error shows only from two characters up. For example, "A" shows the
        // second message even when error is set.
        text.isEmpty() -> stringResource(2131886757)
        text.length < 2 -> stringResource(2131886759)
        else -> error
    }
    // The mask is created on the first composition without keys, so it keeps the onValueChange it
    // captured then.
    val mask = remember {
        InputMask(
            onValueChange = onValueChange,
            pattern = InputMask.cyrillicWordsPattern,
        )
    }
    // isError follows shownError, so the field is styled as an error exactly when a message is
    // shown; ImeAction.Next is requested, but the keyboard action only clears focus.
    MaskedTextField(
        value = text,
        mask = mask,
        modifier = Modifier.fillMaxWidth(),
        label = { ProfileEditComposables.nameLabelText() },
        supportingText = shownError,
        isError = shownError != null,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions { focusManager.clearFocus() },
    )
}
