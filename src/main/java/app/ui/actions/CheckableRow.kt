/*
 * Draws a full-width row holding a checkbox and its label, centred vertically.
 */
package app.ui.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.SmallBodyText

/** A checkbox with its text; the row itself toggles it only when isClickable. */
@Composable
fun CheckableRow(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isClickable: Boolean,
    title: String,
) {
    // A tap on the row sends the negation of isChecked. When isClickable is false, the row ignores
    // taps and only the checkbox itself reacts.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = isClickable) { onCheckedChange(!isChecked) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox passes on its own toggles whatever the value of isClickable.
        Checkbox(isChecked, onCheckedChange)
        SmallBodyText(title, Modifier.padding(start = 8.dp))
    }
}
