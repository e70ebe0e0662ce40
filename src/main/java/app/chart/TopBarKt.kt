/*
 * Builds the app's top bar inside a Material TopAppBar using the surface colour. TopAppBar feeds
 * three slots into a custom Layout: the navigation icon, the title with its optional subtitle, and
 * the caller's actions. Each slot is a Box tagged with a layout id. The Layout is measured by
 * TopBarMeasurePolicy, which receives the bar height in pixels. That height comes from a lazily
 * created 56 dp converted with the current density. HelpButton is a separate icon button that
 * callers can place among the actions.
 */
package app.chart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Horizontal inset for the slots: start only on the icon, both sides on the title, end only on the
 * actions.
 */
val TopBarPadding = 4.dp
val Density: Lazy<Dp> = lazy(DensityFactory())

// Height of the bar, computed once on first access
val barHeight: Dp get() = Density.value


@Composable
fun TopAppBar(
    title: String,
    subtitle: String? = null,
    onBackPressed: () -> Unit = EmptyAction(),
    showBackButton: Boolean = true,
    actions: @Composable () -> Unit = {},
    elevation: Dp = AppBarDefaults.TopAppBarElevation

) {

    // At a density of 2.0 the 56 dp height becomes 112 px. Keying remember on this value rebuilds
    // the measure policy only when the pixel height changes.
    val barHeightPx = with(LocalDensity.current) { barHeight.toPx() }
    // Fully qualified so it reaches Material's TopAppBar rather than this file's function of the
    // same name.
    androidx.compose.material.TopAppBar(
        backgroundColor = MaterialTheme.colors.surface,
        elevation = elevation
    ) {
        Layout(
            content = {
                Box(
                    modifier = Modifier
                        .layoutId("navigationIcon")
                        .padding(start = TopBarPadding),
                ) {
                    // The icon and title slots use high content alpha, while the actions slot
                    // below uses medium, so the actions draw dimmer.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high,
                        content = { NavIconContent(onBackPressed, showBackButton)() }
                    )
                }
                Box(
                    modifier = Modifier
                        .layoutId("title")
                        .padding(horizontal = TopBarPadding),
                ) {
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high,
                        content = { TitleContent(title, subtitle)() }
                    )
                }
                Box(
                    modifier = Modifier
                        .layoutId("actionIcons")
                        .padding(end = TopBarPadding),
                ) {
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                        content = actions
                    )
                }
            },
            measurePolicy = remember(barHeightPx) { TopBarMeasurePolicy(barHeightPx) },
        )
    }
}

/**
 * Help icon button whose click goes straight to onClick.
 */
@Composable
fun HelpButton(onClick: () -> Unit) = IconButton(
    onClick = onClick,
    content = ComposableSingletons.iconLabelPreviewLambda,
)
