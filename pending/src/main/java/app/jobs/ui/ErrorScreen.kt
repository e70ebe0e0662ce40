package app.jobs.ui

import androidx.compose.runtime.Composable
import app.chart.AppBarLabel
import androidx.compose.ui.res.stringResource

@Composable
fun ErrorScreen(
    onRetryClick: () -> Unit,
) {
    // The retry callback is wired to the app bar's back action, so navigating back triggers a
    // retry.
    AppBarLabel(
        title = stringResource(R.string.jobs_loading_failed),
        onBackClick = onRetryClick,
        variant = 0
    )
}
