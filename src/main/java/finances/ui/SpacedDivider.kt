/*
 * Draws a Separator with its height set to 20dp, added after any caller modifier, and can only be
 * called inside an AnimatedVisibilityScope.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.Separator

@Composable
internal fun AnimatedVisibilityScope.SpacedDivider(modifier: Modifier = Modifier) {
    Separator(
        modifier = modifier.height(20.dp)
    )
}
