/*
 * Renders one address suggestion as plain text, showing only its value field.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion

@Composable
fun AddressSuggestionItem(
    suggestion: RDaDataAddressSuggestion
) {
    Text(text = suggestion.value)
}
