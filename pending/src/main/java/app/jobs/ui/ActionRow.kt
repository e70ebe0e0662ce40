/*
 * Stacks two full-width buttons in a start-aligned column, padded 16dp at the sides and 20dp at
 * the bottom. The top one is an outlined button that calls onTryAgain, and below it is an icon
 * button that calls onClick.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.ProfileStatsSection(
    onTryAgain: () -> Unit,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This button comes first and takes its label from
        // ServiceFormContents.primaryButtonContent. Its 8dp bottom padding is the only gap between
        // the two buttons.
        app.ui.actions.OutlinedIconButton(
            onClick = onTryAgain,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            content = ServiceFormContents.primaryButtonContent,
        )

        // This button uses secondaryButtonContent, and its own 8dp bottom padding adds to the
        // column's 20dp bottom padding.
        app.ui.actions.IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            content = ServiceFormContents.secondaryButtonContent,
        )
    }
}
