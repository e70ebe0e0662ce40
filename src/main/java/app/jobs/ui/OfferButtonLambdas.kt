/*
 * Holds three composable lambdas that can be passed wherever a row's button label or a padded body
 * slot is expected. The two button lambdas only show an upper-cased string resource. The padding
 * lambda fills its slot with job details for a fixed sample job.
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
import java.util.Locale

internal object OfferButtonLambdas {

    /**
     * Locale.ROOT keeps the upper-casing the same whatever the device language is.
     */
    internal val neutralButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.jobs_action_cancel_offer).uppercase(Locale.ROOT))
    }

    internal val positiveButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_accept).uppercase(Locale.ROOT))
    }

    internal val paddingContentLambda: @Composable (paddingValues: PaddingValues) -> Unit =
        { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The three empty lambdas make every detail action do nothing.
                JobDetailsContent(SampleData.sampleJob, {}, {}, {})
            }
        }
}
