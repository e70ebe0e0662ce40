/*
 * Shows the sending_new_code string through SmallBodyText in the theme's error color; invoke
 * extends AnimatedVisibilityScope, so it can only be called inside that scope.
 */
package app.otp.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chart.SmallBodyText

internal class AnimatedVisibilityContent {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        SmallBodyText(
            text = stringResource(R.string.sending_new_code),
            color = MaterialTheme.colorScheme.error,
        )
    }
}
