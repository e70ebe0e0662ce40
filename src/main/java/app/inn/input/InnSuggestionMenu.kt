/*
 * Lists INN suggestions as dropdown menu items inside the caller's column, one per suggestion in
 * list order, each showing the INN as a title above its value text. A click runs a
 * SuggestionClickHandler built from the callback, that suggestion and the focus manager.
 */
package app.inn.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import app.chart.TitleText
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion

@Composable
fun ColumnScope.InnSuggestionMenu(
    suggestions: List<RDaDataInnSuggestion>,
    onSuggestionSelected: (String) -> Unit,
    state: FocusManager,
) {
    // An empty list adds no items.
    suggestions.forEach { suggestion ->
        DropdownMenuItem(
            onClick = SuggestionClickHandler(onSuggestionSelected, suggestion, state)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleText(suggestion.inn)
                Text(suggestion.value)
            }
        }
    }
}
