/*
 * Renders an icon button whose click action and icon are both built from the same selected flag,
 * so the drawable shown and the action run on click always match.
 */
package app.jobs.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import state.Options
import state.VisibilityState

/**
 * Icon button that shows [ToggleIconContent] and runs [DismissOrBackAction] on click.
 */
internal class AnimatedToggleContent(
    private val selected: Boolean,
    private val visibilityState: VisibilityState,
    private val options: Options,
) {

    @Composable
    operator fun invoke() {
        // A new action object is built on each recomposition from the current constructor values.
        IconButton(
            onClick = DismissOrBackAction(
                selected = selected,
                visibilityState = visibilityState,
                options = options,
            ),
            content = {
                ToggleIconContent(selected = selected)()
            },
        )
    }
}
