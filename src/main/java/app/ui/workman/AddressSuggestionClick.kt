/*
 * Click handler for one address suggestion: it passes the suggestion's value to onValueChange,
 * then clears focus through the FocusManager imported here as SheetState.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import androidx.compose.ui.focus.FocusManager as SheetState

class AddressSuggestionClick(
    val onValueChange: (String) -> Unit,
    val suggestion: RDaDataAddressSuggestion,
    val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        val new = suggestion.value

        onValueChange(new)
        sheetState.clearFocus()
    }
}
