/*
 * Alternate content slot that previews JobCard with sample job data and NoOpUnitLambda as its
 * action.
 */
package finances.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.JobCard
import app.config.SampleData

internal val SignTabAltContentLambda: @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier = Modifier.padding(vertical = 4.dp)) {
        // The caller's modifier goes to JobCard, not to the Box, whose padding is built from a
        // fresh Modifier.
        JobCard(SampleData.sampleJob, NoOpUnitLambda, modifier)
    }
}
