/*
 * Draws a full-width filled button with 16 dp top padding that calls onDismiss and takes its label
 * from PositiveButtonLabel for the possibly null info; the AnimatedVisibilityScope receiver limits
 * callers to AnimatedVisibility content.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms.NpdBankInfo
import app.ui.actions.FilledIconButton

@Composable
fun AnimatedVisibilityScope.AnimatedDocumentContent(
    onDismiss: () -> Unit,
    info: NpdBankInfo?,
) {
    FilledIconButton(
        onClick = onDismiss,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        PositiveButtonLabel(info)
    }
}
