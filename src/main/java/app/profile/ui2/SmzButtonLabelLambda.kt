/*
 * Draws a button caption uppercased with Locale.ROOT, so the text does not change with the device
 * locale.
 */
package app.profile.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale

@Composable
fun SmzButtonLabel(title: String, modifier: Modifier) {
  Text(text = title.uppercase(Locale.ROOT), modifier = modifier)
}
