/*
 * Draws an editable search field that anchors an exposed dropdown, plus the menu of accounts under
 * it. It holds no state: the query text, expanded flag and accounts arrive as fields, and user
 * actions leave through onQueryChange, onSelectedChange and onAccountSelect. Focus ties the parts
 * together, since focus changes are reported upward and every selection ends by clearing focus.
 */
package app.jobs.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.window.PopupProperties
import app.ui.actions.TextFieldWithSupportingText as TextField
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

@OptIn(ExperimentalMaterial3Api::class)
class AccountDropdownContent(
    private val label: String,
    private val onQueryChange: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val onSelectedChange: (Boolean) -> Unit,
    private val expanded: Boolean,
    private val focusManager: FocusManager,
    private val onAccountSelect: (RAccountList) -> Unit,
    private val accounts: List<RAccountList>,
) {
    /**
     * Needs the ExposedDropdownMenuBoxScope for menuAnchor and exposedDropdownSize, so it can only
     * be called from inside that box's content.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        TextField(
            modifier = with(scope) { Modifier.menuAnchor(MenuAnchorType.PrimaryEditable) }
                .focusRequester(focusRequester)
                .onFocusChanged { state ->
                    onSelectedChange(state.isFocused)
                },
            leadingIcon = {
                Icon(Icons.Default.Search, contentDescription = null)
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        if (expanded) focusManager.clearFocus() else focusRequester.requestFocus()
                    },
                ) {
                    // The arrow only shows expanded. The button never toggles the menu itself; it
                    // moves focus instead, clearing it when open and requesting it when closed,
                    // and onFocusChanged reports that change through onSelectedChange.
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                }
            },
            value = label,
            onValueChange = onQueryChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    accounts.firstOrNull()?.let(onAccountSelect)
                    focusManager.clearFocus()
                },
            ),
        )
        // onDismissRequest does nothing, so taps outside do not close the menu, which stays open
        // exactly while expanded is true. exposedDropdownSize(true) makes it as wide as the text
        // field.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {},
            modifier = with(scope) { Modifier.exposedDropdownSize(true) },
            properties = PopupProperties(),
        ) {
            // Items are labelled with account.toString(). A click writes that same string into the
            // query, then selects the account and clears focus. Pressing Done instead picks the
            // first listed account without touching the query, and with an empty list it only
            // clears focus.
            accounts.forEach { account ->
                DropdownMenuItem(
                    text = { Text(account.toString()) },
                    onClick = {
                        onQueryChange(account.toString())
                        onAccountSelect(account)
                        focusManager.clearFocus()
                    },
                )
            }
        }
    }
}
