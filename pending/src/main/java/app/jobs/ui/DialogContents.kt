package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.workman.details.AppUtils

/**
 * Text and icon contents for a dialog.
 */
object DialogContents {
    /** Dialog text. */
    val textContent: @Composable () -> Unit = {
        Text(
            text = AppUtils.stringResource(R.string.dialog_return),
        )
    }

    /** Positive button content: an icon with a content description. */
    val confirmButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_translate),
            contentDescription = AppUtils.stringResource(R.string.dialog_ok),
        )
    }
}
