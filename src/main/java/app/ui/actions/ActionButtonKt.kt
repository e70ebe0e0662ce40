/*
 * Draws a white rounded card holding a radio button and a label, and a tap on the row or on the
 * button calls the same onClick. Selection is not stored here: the caller passes checked and must
 * change it in onClick.
 */
package app.ui.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chart.SmallBodyText
import app.theme.Dimens

@Composable
fun ActionButton(
    checked: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        color = Color.White
    ) {
        // Making the whole row clickable turns the label into a tap target too; enabled gates both
        // this and the radio button.
        Row(
            modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the selected color is overridden, set to the theme's primary color.
            RadioButton(
                selected = checked,
                onClick = onClick,
                enabled = enabled,
                colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary)
            )
            SmallBodyText(
                text,
                Modifier.padding(
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 8.dp
                )
            )
        }
    }
}
