/*
 * Building blocks of the profile edit form: a layout that keeps the action buttons under scrolling
 * fields, the save/discard pair, avatar views, the city field with its suggestion menu, and the
 * phone row. The parts hold no form data. Values come in as parameters and changes go out through
 * callbacks; the city menu's open flag is the one piece of local state.
 */
package profile.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.chart.LargeAvatar
import app.paging.lazy.bottomBar as bottomButtonsLayout
import app.paging.lazy.titledSection
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton
import app.ui.actions.TextIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser

/** The edit form's layout: fields scrolling above the buttons at the bottom. */
@Composable
internal fun QugoBottomButtonsLayout(
    horizontalPadding: Dp,
    verticalPadding: Dp,
    horizontalAlignment: Alignment.Horizontal,
    bottomBar: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = bottomButtonsLayout(
    contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding),
    alignment = horizontalAlignment,
    bottomButtons = bottomBar,
    content = content,
)

/** Save (filled) over discard (outlined); both wait while a save runs. */
@Composable
internal fun BottomButtonsContent(
    primaryLabelRes: Int,
    onPrimaryClick: () -> Unit,
    isLoading: Boolean,
    secondaryLabelRes: Int,
    onSecondaryClick: () -> Unit,
) {
    // Disabled while isLoading, so a second tap cannot start another save during the first.
    FilledIconButton(onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth(), enabled = !isLoading) {
        Text(text = stringResource(primaryLabelRes))
    }
    // Discard waits as well, so no second action starts while a save runs.
    OutlinedIconButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth(), enabled = !isLoading) {
        Text(text = stringResource(secondaryLabelRes))
    }
}

/**
 * The whole display name goes to initials as it is, and the avatar is never shown as loading.
 */
@Composable
internal fun AvatarImage(displayName: String, avatarUrl: String?) =
    LargeAvatar(title = displayName, imageUrl = avatarUrl, isLoading = false, initials = displayName)

/**
 * While user is null the avatar shows its loading state with an empty title. Once loaded, it uses
 * the picture's w200 URL.
 */
@Composable
internal fun ProfileAvatar(user: RCurrentUser?) =
    LargeAvatar(title = user?.name.orEmpty(), imageUrl = user?.picture?.w200, isLoading = user == null)

/**
 * The city field: typing asks the view model for suggestions, and picking one sets the city; the
 * server's error for the city shows under the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CitySuggestionsDropdown(
    cityName: String,
    onCityChange: (String) -> Unit,
    suggestions: List<RCity>,
    onCitySelect: (RCity) -> Unit,
    error: String?,
    modifier: Modifier = Modifier,
) {
    // The local open flag is set by typing and cleared by a pick or a dismiss.
    var isExpanded by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // onExpandedChange does nothing, so tapping the field neither opens nor closes the menu. Only
    // typing opens it, and it stays closed while there are no suggestions.
    ExposedDropdownMenuBox(
        expanded = isExpanded && suggestions.isNotEmpty(),
        onExpandedChange = {},
        modifier = modifier,
    ) {
        // Each keystroke reports the text and opens the menu, so suggestions show as soon as the
        // list passed in is non-empty.
        OutlinedTextField(
            value = cityName,
            onValueChange = {
                onCityChange(it)
                isExpanded = true
            },
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryEditable),
            label = { Text(stringResource(R.string.profile_edit_city)) },
            supportingText = error?.let { { Text(it) } },
            isError = error != null,
            keyboardActions = KeyboardActions { focusManager.clearFocus() },
        )
        // Uses the same condition as the box, so the menu never opens empty.
        ExposedDropdownMenu(
            expanded = isExpanded && suggestions.isNotEmpty(),
            onDismissRequest = { isExpanded = false },
        ) {
            // Picking a city reports it, closes the menu and clears focus, which also drops the
            // keyboard.
            suggestions.forEach { city ->
                DropdownMenuItem(
                    text = { Text(city.name) },
                    onClick = {
                        onCitySelect(city)
                        isExpanded = false
                        focusManager.clearFocus()
                    },
                )
            }
        }
    }
}

/** The phone number, which changes through its own flow (the change-phone button). */
@Composable
internal fun ProfileSection(currentUser: RCurrentUser?, onProfileClick: () -> Unit, modifier: Modifier = Modifier) =
    titledSection(modifier = modifier, title = stringResource(R.string.profile_edit_phone)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 79991234567 splits into 7, 999, 123, 45 and 67 and shows as +7 999 123-45-67. A
            // number with fewer than 10 digits doesn't match and shows unchanged, and a null
            // number shows empty.
            Text(
                text = Regex("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d+)")
                    .replaceFirst(currentUser?.phoneNumber.orEmpty(), "+\$1 \$2 \$3-\$4-\$5"),
                modifier = Modifier.weight(1f),
            )
            // Only this button changes the number; the row itself is read-only.
            TextIconButton(onClick = onProfileClick) { Text(stringResource(R.string.profile_edit_phone_change)) }
        }
    }
