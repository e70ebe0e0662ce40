/*
 * Draws a full-width tonal icon button with the negative outlined document content, padded 16dp at
 * the sides and 8dp below, for use inside an AnimatedVisibility scope.
 */
package document

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.TonalIconButton

@Composable
fun AnimatedVisibilityScope.AnimatedFillSectionStart(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Active only while enabled is false, since the flag is negated.
    TonalIconButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        enabled = !enabled,
        content = DocumentButtons.NEGATIVE_OUTLINED_BUTTON
    )
}
