/*
 * A full-width horizontal divider, inset from both edges.
 */
package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A thin divider centred in the space its modifier gives it. */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the box spans the width even when
    // the caller sets nothing. If the box is taller than the line, Center keeps the line in the
    // middle.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // 20dp at each side keeps the line off the edges. Any padding the caller passes applies to
        // the box, not to the line.
        Divider(modifier = Modifier.padding(horizontal = 20.dp))
    }
}
