/*
 * Shows a top bar titled with the loading-failed text, whose back action triggers the retry
 * callback.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ErrorScreen(
    onRetryClick: () -> Unit,
) {
    BackTopBar(
        title = stringResource(R.string.jobs_loading_failed),
        onBackPressed = onRetryClick,
        variant = 0
    )
}
