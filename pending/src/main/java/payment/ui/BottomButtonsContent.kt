/*
 * Builds a section's bottom bar as a callable composable object. It emits a full-width outlined
 * back button, then a full-width filled change button, and passes each click straight to the
 * matching constructor callback.
 */
package payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton
import layout.SectionScope

class BottomButtonsContent(
    private val onBackPressed: () -> Unit,
    private val onChangeClick: () -> Unit,
) : (@Composable (SectionScope) -> Unit) {
    @Composable
    override fun invoke(scope: SectionScope) {
        with(scope) {
            OutlinedIconButton(
                onClick = onBackPressed,
                modifier = Modifier.fillMaxWidth(),
                content = neutralButtonContent,
            )
            FilledIconButton(
                onClick = onChangeClick,
                modifier = Modifier.fillMaxWidth(),
                content = positiveButtonContent,
            )
        }
    }
}
