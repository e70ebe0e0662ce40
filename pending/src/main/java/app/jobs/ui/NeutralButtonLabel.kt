package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.R
import app.workman.details.AppUtils

@Composable
internal fun RowScope.NeutralButtonLabel() {
    // The resource text is upper-cased before display, whatever its case in resources.
    Text(text = AppUtils.stringResource(R.string.action_add).uppercase())
}
