/*
 * Composable slot content that draws an icon button wired to onNavClick when showNavIcon is true,
 * and emits nothing at all when it is false.
 */
package app.chart

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class NavIconContent(
    private val onNavClick: () -> Unit,
    private val showNavIcon: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        if (showNavIcon) {
            IconButton(
                onClick = onNavClick,
                content = ComposableSingletons.iconTextPreviewLambda
            )
        }

    }


}
