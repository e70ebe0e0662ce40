/*
 * Fills a button row with one fixed icon and a label that isAlternate switches between two
 * strings. The label is uppercased with Locale.ROOT, so the result does not depend on the device
 * locale.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.util.Locale

class NeutralButtonContent(private val isAlternate: Boolean) {
    @Composable
    fun RowScope.Content() {
        // Only the text changes with isAlternate; the icon and its content description stay the
        // same.
        Icon(
            painter = painterResource(2131230908),
            contentDescription = stringResource(2131886998),
            modifier = Modifier.padding(0.dp, 0.dp, 8.dp, 0.dp)
        )
        val text = stringResource(if (isAlternate) 2131886995 else 2131886998)
        Text(text = text.uppercase(Locale.ROOT))
    }
}
