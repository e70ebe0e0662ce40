/*
 * Shows a digits-only BIK text field whose suggestion list opens while the field is focused and
 * there is at least one suggestion. Focus is the single switch: gaining it opens the menu.
 * Choosing an item, pressing the keyboard action or dismissing the menu all clear focus, which
 * closes it again through onFocusChanged. Each chosen or typed value goes out through onBikChange.
 * The caller supplies the new bik and suggestions.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.PopupProperties
import app.mask.InputMask
import app.ui.actions.MaskedTextField
import app.chart.TitleText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BikInputLayout(
    enabled: Boolean,
    label: String,
    supportingText: String?,
    isError: Boolean,
    bik: String,
    onBikChange: (String) -> Unit,
    bikSuggestions: List<RDaDataBikSuggestion>,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val expandedState = remember { mutableStateOf(false) }
    // The menu stays closed with an empty list even while focused. Once suggestions arrive, it
    // opens without any new focus change.
    val expanded = expandedState.value && bikSuggestions.isNotEmpty()

    // The no-op handler means taps on the box never toggle the menu; only focus changes do.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {},
        modifier = modifier,
    ) {
        // remember keeps the first onBikChange for the life of this composition, so a different
        // lambda passed later is not used by the mask. The regex allows from one to nine digits.
        val bikMask = remember { InputMask(onBikChange, Regex("\\d{1,9}")) }
        MaskedTextField(
            value = bik,
            mask = bikMask,
            modifier = Modifier.onFocusChanged {
                // Losing focus from anywhere, including another field, closes the menu.
                expandedState.value = it.isFocused
            },
            enabled = enabled,
            label = {
                Text(label)
            },
            supportingText = supportingText,
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions {
                // Clearing focus here closes the menu through onFocusChanged instead of moving
                // focus to a next field.
                focusManager.clearFocus(false)
            },
        )
        // Outside clicks do not dismiss the menu. Other dismiss requests clear focus only after
        // 250 ms, and that focus loss is what closes the menu.
        DropdownMenu(
            expanded = expandedState.value && bikSuggestions.isNotEmpty(),
            onDismissRequest = {
                scope.launch {
                    delay(250)
                    focusManager.clearFocus(false)
                }
            },
            modifier = Modifier.exposedDropdownSize(true),
            properties = PopupProperties(dismissOnClickOutside = false),
        ) {
            // A click submits the suggestion's bik value, not its display text, and then clears
            // focus to close the list.
            for (bikSuggestion in bikSuggestions) DropdownMenuItem(
                onClick = {
                    onBikChange(bikSuggestion.bik)
                    focusManager.clearFocus(false)
                },
            ) {
                // Each row shows the bik in title style, with the suggestion's value text below
                // it.
                Column {
                    TitleText(bikSuggestion.bik)
                    Text(bikSuggestion.value)
                }
            }
        }
    }
}
