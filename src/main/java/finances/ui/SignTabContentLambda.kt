/*
 * Content slot that previews JobCard with sample job data and EmptyUnitLambda as its action. The
 * 4dp vertical padding sits on the wrapping Box, while the caller's modifier goes to the card.
 */
package finances.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.JobCard
import app.config.SampleData

internal val SignTabContentLambda: @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier = Modifier.padding(vertical = 4.dp)) {
        JobCard(SampleData.sampleJob, EmptyUnitLambda, modifier)
    }
}
