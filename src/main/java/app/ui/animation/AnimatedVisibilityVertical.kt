/*
 * Provides vertical show and hide animations: a fixed 300 ms fade combined with an expand or
 * shrink, and a nullable-value variant that keeps rendering the previous value while it leaves.
 * The variant stores that value in a remembered plain holder rather than in Compose state and
 * relies on the recomposition that the value change itself causes.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows and hides the content by fading it while it grows from and shrinks towards the given
 * edge, both in 300 ms.
 */
@Composable
fun AnimatedVisibilityVertical(
    visible: Boolean,
    modifier: Modifier = Modifier,
    alignment: Alignment.Vertical = Alignment.Top,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) = AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = alignment),
    exit = shrinkVertically(tween(300), shrinkTowards = alignment) + fadeOut(tween(300)),
    label = "AnimatedVisibilityVertical",
    content = content
)

/**
 * The same for content built from a value: it is shown while visible holds (by default while the
 * value is not null), and keeps the last non-null value while it animates out after the value
 * became null.
 */
@Composable
fun <T : Any> AnimatedNullableVisibilityVertical(
    value: T?,
    visible: Boolean = value != null,
    modifier: Modifier = Modifier,
    alignment: Alignment.Vertical = Alignment.Top,
    content: @Composable AnimatedVisibilityScope.(T) -> Unit
) {
    val lastValue = remember { LastValue<T>() }
    // Assigned during composition. A null value leaves the previous one in place, so the exit
    // animation still has content to draw.
    if (value != null) lastValue.value = value
    // Also hidden while no non-null value has been seen yet, even if visible is passed as true.
    AnimatedVisibilityVertical(
        visible = visible && lastValue.value != null,
        modifier = modifier,
        alignment = alignment
    ) {
        lastValue.value?.let { content(it) }
    }
}

/**
 * A plain holder, so writes to it do not trigger recomposition; it only changes in a composition
 * that a new value has already caused.
 */
private class LastValue<T : Any> {
    var value: T? = null
}
