/*
 * Shows a single uppercase text in a button row, choosing one of two string resources by
 * isAlternate. WorkmanFormContent passes its isFinal flag here.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.util.Locale

class PositiveButtonContent(private val isAlternate: Boolean) {
    @Composable
    fun RowScope.Content() {
        val text = if (isAlternate) stringResource(2131887034).uppercase(Locale.ROOT)
        else stringResource(2131887036).uppercase(Locale.ROOT)
        Text(text = text)
    }
}
