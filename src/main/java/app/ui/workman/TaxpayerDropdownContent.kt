package app.ui.workman

import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.PopupProperties
import app.ui.actions.TextFieldWithSupportingText
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable function responsible for rendering the content of a taxpayer
 * selection dropdown.
 *
 * This function displays a read-only text field showing the currently selected taxpayer
 * type and a dropdown menu with a list of available taxpayer types for selection.
 *
 * @param taxpayerType The currently selected [RWorkmanTaxpayerType].
 * @param focusRequester Used to programmatically request focus.
 * @param keyboardController Used to hide the software keyboard when the field gains focus.
 * @param isEnabled Whether the text field is enabled for user interaction.
 * @param expandedState MutableState<Boolean> indicating whether the dropdown menu is open.
 * @param focusManager Used to manage the focus state.
 * @param menuController The BottomSheetPresenter used when the menu is dismissed.
 * @param taxpayerTypes Available [RWorkmanTaxpayerType] options to display in the dropdown menu.
 * @param onTypeSelected Lambda function to be invoked when a taxpayer type is selected from the menu.
 * It takes the selected [RWorkmanTaxpayerType.Id] as an argument.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.TaxpayerDropdownContent(
    taxpayerType: RWorkmanTaxpayerType,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isEnabled: Boolean,
    expandedState: MutableState<Boolean>,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    taxpayerTypes: List<RWorkmanTaxpayerType>,
    onTypeSelected: (RWorkmanTaxpayerType.Id) -> Unit,

) {
    val text = taxpayerType.title
    // Keyed only on keyboardController; a different expandedState instance passed later is not
    // picked up until the controller changes.
    val selectionChangeHandler = remember(keyboardController) {
        SelectionChangeHandler(keyboardController, expandedState)
    }

    // Read-only field, so IgnoreTextAction drops any text change and the shown text always comes
    // from taxpayerType.
    TextFieldWithSupportingText(
        value = text,
        onValueChange = IgnoreTextAction,
        enabled = isEnabled,
        readOnly = true,
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged(selectionChangeHandler),
        label = { Text(stringResource(R.string.label_taxpayer_type)) },
        trailingIcon = {
            IconButton(
                onClick = {
                    if (expandedState.value) {
                        // Clearing focus sets expandedState to false through the focus handler,
                        // which closes the menu.
                        focusManager.clearFocus()
                    } else {
                        // Requesting focus opens the menu through the same handler, and the
                        // keyboard is hidden.
                        focusRequester.requestFocus()
                    }
                }
            ) {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
            }
        }
    )
    // Clicks outside do not dismiss the menu. When it is dismissed, the presenter is closed and
    // focus is cleared, which also sets expandedState to false.
    DropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = {
            coroutineScope.launch { focusManager.clearFocus() }
        },
        modifier = Modifier.exposedDropdownSize(true),
        properties = PopupProperties(dismissOnClickOutside = false),
    ) {
        TaxpayerMenuContent(
            taxpayerTypes = taxpayerTypes,
            onTypeSelected = onTypeSelected,
            focusManager = focusManager
        )
    }
}
