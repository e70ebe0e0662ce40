package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.R
import app.workman.details.AppUtils

@Composable
internal fun RowScope.PositiveButtonLabel() {
    // The account hint is shown upper-cased, like the other button labels.
    Text(text = AppUtils.stringResource(R.string.hint_account).uppercase())
}
