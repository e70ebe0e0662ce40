/*
 * Screen slot that renders only the paging progress bar.
 */
package finances.ui

import androidx.compose.runtime.Composable
import app.paging.lazy.PagingProgressBar

internal val SignTabScreenLambda: @Composable () -> Unit = {
    PagingProgressBar()
}
