/*
 * Draws a collapsing top bar and the round avatars used in headers. CollapsingToolbar reads the
 * collapsed fraction from the scroll behaviour's state and derives the two alphas from it. It
 * measures both contents with unbounded height and writes the height offset limit back into that
 * same state, which tells the scroll behaviour how far it may collapse. Both avatar sizes share
 * one private Avatar. It draws initials on a gradient until Coil reports a loaded picture.
 */
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.colors.AppPalette
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import app.ui.placeholder.loadingPlaceholder
import kotlin.math.roundToInt

/** Height of the collapsed toolbar row. */
fun collapsedToolbarHeight(): Dp = 64.dp

/**
 * A top bar that shrinks from expandedContent to collapsedContent as the scroll behaviour
 * collapses: below crossfadeThreshold of the collapse the expanded content fades from
 * expandedAlphaStart out, above it the collapsed content fades from collapsedAlphaStart in.
 * offsetStart shifts the expanded content down (px) before it scrolls up with the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingToolbar(
    collapsedContent: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    collapsedAlphaStart: Float = 0f,
    expandedAlphaStart: Float = 1f,
    offsetStart: Float = 0f,
    crossfadeThreshold: Float = 0.5f,
) {
    val state = scrollBehavior.state
    val fraction = state.collapsedFraction
    // The expanded alpha falls linearly to 0 as the fraction reaches the threshold. With start 1
    // and threshold 0.5, fraction 0.25 gives 1 × (1 − 0.25 / 0.5) = 0.5, and any fraction past 0.5
    // clamps to 0.
    val expandedAlpha = (expandedAlphaStart * (1f - fraction / crossfadeThreshold)).coerceIn(0f, 1f)
    // Up to the threshold the collapsed content stays at its start alpha; past it, the alpha rises
    // linearly to 1 at full collapse. With start 0 and threshold 0.5, fraction 0.75 gives (0.75 −
    // 0.5) / 0.5 = 0.5.
    val collapsedAlpha = if (fraction <= crossfadeThreshold) collapsedAlphaStart
    else (collapsedAlphaStart + (1f - collapsedAlphaStart) * (fraction - crossfadeThreshold) / (1f - crossfadeThreshold)).coerceIn(0f, 1f)
    // Children are measured by index, so the expanded box must stay first and the collapsed box
    // second in this content block.
    Layout(
        content = {
            Box(Modifier.alpha(expandedAlpha)) { expandedContent() }
            Box(Modifier.alpha(collapsedAlpha)) { collapsedContent() }
        },
        modifier = Modifier.clipToBounds(),
    ) { measurables, constraints ->
        val loose = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)
        // Both children get constraints without a height bound, so each reports its natural
        // height, and the limit and the final height are based on those heights.
        val expanded = measurables[0].measure(loose)
        val collapsed = measurables[1].measure(loose)
        // The limit is how far the bar may shrink, as a negative offset. An expanded height of 200
        // px and a collapsed height of 64 px give −136. A collapsed content taller than the
        // expanded one gives 0, so the bar never collapses.
        val limit = (collapsed.height - expanded.height).toFloat().coerceAtMost(0f)
        // Written only when it differs, so an unchanged limit leaves the scroll state untouched on
        // every measure pass.
        if (state.heightOffsetLimit != limit) state.heightOffsetLimit = limit
        // heightOffset runs from 0 down to the limit. With the numbers above, an offset of −100
        // gives 100 px, and the height never drops below the collapsed content's height.
        val height = (expanded.height + state.heightOffset).roundToInt().coerceAtLeast(collapsed.height)
        // The bar takes the full incoming width whatever its children measured.
        layout(constraints.maxWidth, height) {
            // The expanded content slides up by the same offset as the bar shrinks, starting
            // offsetStart px lower; clipToBounds hides the part that moves above the top edge.
            expanded.placeRelative(0, (offsetStart + state.heightOffset).roundToInt())
            // The collapsed content stays pinned at the top while the expanded content moves
            // beneath it.
            collapsed.placeRelative(0, 0)
        }
    }
}

/** Round avatar, 96dp; see [SmallAvatar]. */
@Composable
fun LargeAvatar(modifier: Modifier = Modifier, title: String, imageUrl: String?, isLoading: Boolean, initials: String = initialsOf(title)) =
    Avatar(modifier, 96.dp, title, initials, imageUrl, isLoading)

/**
 * Round avatar, 40dp: the picture at imageUrl (loaded by Coil), or the title's initials on the avatar
 * gradient while there is none; masked while loading. The loaded picture is described by the title.
 */
@Composable
fun SmallAvatar(modifier: Modifier = Modifier, title: String, imageUrl: String?, isLoading: Boolean) =
    Avatar(modifier, 40.dp, title, initialsOf(title), imageUrl, isLoading)

/**
 * Takes the first character of the first two non-blank words: "dark blue sky" gives "db", a single
 * word gives one letter, and a blank title gives an empty string.
 */
private fun initialsOf(title: String) = title.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }

/**
 * Clips to the circle before the gradient and the loading mask are applied, so both stay inside
 * the circle.
 */
@Composable
private fun Avatar(modifier: Modifier, size: Dp, title: String, initials: String, imageUrl: String?, isLoading: Boolean) {
    val colors = AppPalette.extendedColorsLocal.current
    Box(
        modifier = modifier.size(size).clip(CircleShape)
            .background(Brush.linearGradient(listOf(colors.avatarGradientStart, colors.avatarGradientEnd)))
            .loadingPlaceholder(isLoading, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Reset whenever the URL changes, so the initials come back until the new picture has
        // loaded.
        var shown by remember(imageUrl) { mutableStateOf(false) }
        // The font scales with the avatar: 40 dp gives 16 sp and 96 dp gives 38.4 sp.
        if (!shown) BodyText(initials, color = colors.onAvatarGradient, fontSize = (size.value * 0.4f).sp)
        // The picture is drawn over the initials. Its content description stays null until it has
        // loaded, and any state other than Success, an error included, brings the initials back.
        AsyncImage(imageUrl, title.takeIf { shown }, Modifier.matchParentSize(), contentScale = ContentScale.Crop,
            onState = { shown = it is AsyncImagePainter.State.Success })
    }
}
