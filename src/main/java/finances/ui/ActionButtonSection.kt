/*
 * Draws a full-width button in the deep red extended colour, with 20dp side padding and 8dp bottom
 * padding, that switches a shared flag on when tapped.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Button as IconButton
import app.theme.colors.AppPalette.extendedColorsLocal

/**
 * Can only be called inside an AnimatedVisibilityScope; the caller owns state and must set it back
 * to false itself, since this code only ever writes true.
 */
@Composable
internal fun AnimatedVisibilityScope.ActionButtonSection(
    state: MutableState<Boolean>,
) {
    IconButton(
        onClick = { state.value = true },
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 8.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = extendedColorsLocal.current.itemDeepRed),
    ) {
        // The label comes from a string resource, so it follows the app's current locale.
        Text(text = stringResource(R.string.actions_api_open))
    }
}
