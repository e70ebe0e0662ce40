package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Text and icon contents for a dialog.
 */
object DialogContents {
    /** Dialog text. */
    val textContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_return),
        )
    }

    /** Positive button content: an icon with a content description. */
    val confirmButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_translate),
            contentDescription = stringResource(R.string.dialog_ok),
        )
    }
}
