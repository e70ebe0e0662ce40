package finances.ui

import androidx.compose.runtime.Composable
import app.ui.progress.PagingProgressBar

/**
 * Shows the same paging progress bar as the primary screen lambda.
 */
internal val SignTabAltScreenLambda: @Composable () -> Unit = {
    PagingProgressBar()
}
