/*
 * Holds reusable composable slot lambdas for an info prompt: the message content and an uppercased
 * confirm label.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chart.TopAppBar

internal object InfoButtonSlots {

    val infoContent: @Composable () -> Unit = {
        InfoMessageText()
    }

    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.workman_details_action_yes).uppercase())
    }

    /**
     * An object with an invoke operator, so the InfoMessageText() call in infoContent runs this
     * body and shows the help string through TopAppBar.
     */
    object InfoMessageText {

        @Composable
        operator fun invoke() {
            TopAppBar(
                text = stringResource(R.string.identity_introduction_action_help_reg)
            )
        }
    }
}
