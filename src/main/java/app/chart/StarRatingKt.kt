/*
 * Draws a five-star rating control. StarRatingBar picks one colour state from the rating, then
 * renders five StarRow icons. Stars whose index is below the rating get that state, and the rest
 * are Outlined. Each StarRow crossfades when its state changes and reports taps through onClick.
 * The bar maps a tap to index + 1 as the new rating.
 */
package app.chart

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette.extendedColorsLocal as LocalExtendedColors

@Composable
fun StarRow(
    onClick: () -> Unit,
    state: StarState,
    enabled: Boolean,
) {

    // Any change of state object triggers the fade, including Yellow to Green, not just outlined
    // to filled.
    Crossfade(targetState = state, label = "starRow") {

        // Only Outlined uses the outline drawable; the three coloured states share the filled one
        // and differ only by tint.
        val star = if (it == StarState.Outlined) {
            R.drawable.ic_star_outline_24
        } else {
            R.drawable.ic_star_filled_24
        }

        Icon(
            painter = painterResource(id = star),
            contentDescription = stringResource(R.string.star_icon),
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(4.dp),
            tint = when (it) {
                StarState.Outlined -> LocalExtendedColors.current.onSurfaceGrayLight
                StarState.Red -> LocalExtendedColors.current.itemLightRed
                StarState.Yellow -> LocalExtendedColors.current.itemOrange
                StarState.Green -> LocalExtendedColors.current.itemLightGreen
            }
        )

    }
}

@Composable
fun StarRatingBar(
    rating: Int,
    onStarsChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {

    // Colour of the filled stars depends on how many are selected
    val state = when (rating) {
        in 0..1 -> StarState.Red
        in 2..3 -> StarState.Yellow
        else -> StarState.Green
    }
    Row(
        modifier = modifier
    ) {
        // Example: rating 3 gives Yellow, so indices 0 to 2 are filled yellow and 3 and 4
        // outlined, and tapping index 4 reports 5. Rating 0 picks Red but fills no star, and any
        // rating above 5 fills all five in green.
        for (index in 0 until 5) {
            StarRow(
                onClick = { onStarsChange(index + 1) },
                state = if (index < rating) state else StarState.Outlined,
                enabled
            )
        }
    }
}
