/*
 * Renders a full-width text-and-icon button inside an animated-visibility scope. It is tinted with
 * the palette's primaryLight container color, labelled by the shared textButtonLabel content, and
 * enabled only when the section is expanded and not refreshing.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette
import androidx.compose.material3.IconButtonDefaults

@Composable
fun AnimatedVisibilityScope.MetricCardContent(
    isExpanded: Boolean,
    isRefreshing: Boolean,
    onClick: (Boolean) -> Unit,
) {
    app.ui.actions.TextIconButton(
        onClick = remember(onClick) { MetricCardClickCallback(onClick) },
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        enabled = !isRefreshing && isExpanded,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = AppPalette.extendedColorsLocal.current.primaryLight,
        ),
        content = textButtonLabel,
    )
}
