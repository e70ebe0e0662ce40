/*
 * Draws one icon whose drawable follows the selected flag, while its content description stays the
 * same in both states.
 */
package app.jobs.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Toggle icon shown inside [AnimatedToggleContent]; the drawable depends on [selected].
 */
internal class ToggleIconContent(
    private val selected: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Only the painter changes with selected, so accessibility services read the same
        // description either way.
        Icon(
            painter = painterResource(
                if (selected) R.drawable.ic_toggle_selected else R.drawable.ic_toggle_unselected,
            ),
            contentDescription = stringResource(R.string.common_icon_checkbox),
        )
    }
}
