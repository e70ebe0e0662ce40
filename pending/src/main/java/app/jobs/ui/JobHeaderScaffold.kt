/*
 * Shows JobDetailsCard for SampleData.sampleJob inside a box aligned top-start and padded by the
 * caller's PaddingValues.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.config.SampleData

@Composable
fun StackedActionButtons(paddingValues: PaddingValues) {
    Box(
        modifier = Modifier
            .padding(paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        // ActionCallback and the two empty lambdas all do nothing, so every callback the card
        // receives here has no effect.
        JobDetailsCard(
            SampleData.sampleJob,
            ActionCallback,
            {},
            {},
        )
    }
}
