/*
 * Shows a citizenship entry as plain text, using its citizenship property as the label.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship

@Composable
fun CitizenshipMenuItem(
    citizenship: RCitizenship
) {
    Text(text = citizenship.citizenship)
}
