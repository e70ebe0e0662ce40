/*
 * Builds one dropdown menu item per address suggestion, each showing that suggestion's text, so an
 * empty list yields no items.
 */
package app.ui.workman

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion

@Composable
fun AddressSuggestionMenu(
    suggestions: List<RDaDataAddressSuggestion>,
    onSuggestionSelected: (String) -> Unit,
    menuState: FocusManager
) {
    suggestions.forEach { suggestion ->
        DropdownMenuItem(
            onClick = { AddressSuggestionClick(onSuggestionSelected, suggestion, menuState)() }
        ) {
            AddressSuggestionItem(suggestion)
        }
    }
}
