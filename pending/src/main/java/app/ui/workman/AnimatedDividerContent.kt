/*
 * Draws a full-width outlined button with 4 dp vertical padding and enabled = false, as an
 * AnimatedVisibilityScope extension so it can sit inside an animated visibility block.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.actions.OutlinedIconButton as NeutralButton

@Composable
fun AnimatedVisibilityScope.AnimatedDividerContent() {
    NeutralButton(
        onClick = EmptyAction,
        modifier = Modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth(),
        enabled = false,
        content = NeutralButtonLabel
    )
}
