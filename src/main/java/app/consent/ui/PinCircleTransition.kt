/*
 * Draws one PIN position as a ring under an animated dot: drawPinIndicator picks a PinState, and
 * drawPinCircle animates the dot's scale and color from it.
 */
package app.consent.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette.extendedColorsLocal

@Composable
fun drawPinCircle(state: PinState, modifier: Modifier = Modifier) {
	val transition = updateTransition(targetState = state, label = "PinCircleTransition")
	// From FILLED to ERROR, the dot waits 200 ms and then shrinks over 250 ms, so it starts
	// shrinking once the color has changed.
	val fillScale = transition.animateFloat(
		transitionSpec = {
			if (PinState.FILLED isTransitioningTo PinState.ERROR) {
				tween(
					durationMillis = 250,
					delayMillis = 200
				)
			} else {
				tween(
					durationMillis = 300
				)
			}
		}
	) {
		// ERROR also targets 0, so in the error color the dot shrinks away.
		if (it == PinState.FILLED) 1f else 0f
	}
	val fillColor = transition.animateColor(
		transitionSpec = {
			if (PinState.FILLED isTransitioningTo PinState.ERROR) {
				tween(
					durationMillis = 200
				)
			} else {
				// Every other change swaps the color at once, so only the 300 ms scale animation
				// shows.
				snap()
			}
		},
		targetValueByState = {
			when(it){
				PinState.FILLED -> MaterialTheme.colorScheme.onSurfaceVariant
				PinState.ERROR -> MaterialTheme.colorScheme.error
				PinState.EMPTY -> MaterialTheme.colorScheme.onSurfaceVariant
			}
		}
	)
	val ringColor = extendedColorsLocal.current.onSurfaceGrayLight

	Canvas(
		modifier = modifier.size(24.dp)
	) {
		// On the 24 dp canvas the radius is 8 dp, and at scale 1 the dot fully covers the ring.
		val radius = size.width / 3

		// Static outer circle, then the animated inner fill on top
		drawCircle(
			color = ringColor,
			radius = radius
		)
		drawCircle(
			color = fillColor.value,
			radius = fillScale.value * radius
		)
	}
}

@Composable
fun drawPinIndicator(filled: Boolean, count: Int, total: Int, modifier: Modifier = Modifier) {
	// The filled flag overrides the counts: count 3 with total 2 gives FILLED, and count 2 with
	// total 2 gives EMPTY.
	val state = when {
		filled -> PinState.ERROR
		count > total -> PinState.FILLED
		else -> PinState.EMPTY
	}
	drawPinCircle(state, modifier)
}
