/*
 * Alternate screen slot that shows only the paging progress bar.
 */
package finances.ui

import androidx.compose.runtime.Composable
import app.paging.lazy.PagingProgressBar

internal val SignTabAltScreenLambda: @Composable () -> Unit = {
    PagingProgressBar()
}
