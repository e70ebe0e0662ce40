/*
 * Shared button contents that show the positive or negative confirmation string in upper case,
 * typed as RowScope lambdas so they fit a button's content slot.
 */
package app.startup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text

internal object StartupButtons {

    val positiveButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_confirmation_positive).uppercase())
    }

    val negativeButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_confirmation_negative).uppercase())
    }

}
