/*
 * Holds ready-made composable lambdas, each kept as a single Instance value so callers pass the
 * same lambda instead of building a new one. Two are button label contents that show a string
 * resource in upper case. The third draws showJobInvite from SampleData inside a Box padded by the
 * caller's PaddingValues.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.config.SampleData

object ComposableButtons {
    object NeutralButtonContent {
        /**
         * The RowScope receiver lets this lambda be passed where a button expects its row content.
         * Kotlin's uppercase() follows invariant locale rules, not the device locale.
         */
        val Instance: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string._global_button_not_now).uppercase())
        }
    }

    object PositiveButtonContent {
        val Instance: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string._global_button_invite_answer).uppercase())
        }
    }

    object JobInviteContent {
        // Shows the invite with sample data and no-op callbacks
        val Instance: @Composable (PaddingValues) -> Unit = { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
                showJobInvite(
                    SampleData.sampleJobInvite,
                    SampleData.sampleJob,
                    EmptyAction.Instance,
                    NoOpAction.Instance,
                    DiscardBooleanAction.Instance
                )
            }
        }
    }
}
