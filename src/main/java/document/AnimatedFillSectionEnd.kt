/*
 * Draws a full-width filled icon button with the positive document content, padded 16dp at the
 * sides and 28dp below, for use inside an AnimatedVisibility scope.
 */
package document

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.FilledIconButton

@Composable
fun AnimatedVisibilityScope.AnimatedFillSectionEnd(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Active only while enabled is false, since the flag is negated.
    FilledIconButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
        enabled = !enabled,
        content = DocumentButtons.POSITIVE_BUTTON
    )
}
