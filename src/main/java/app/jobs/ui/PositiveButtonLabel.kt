/*
 * Renders the hint_account string in upper case as button label text;
 * ButtonContents.positiveLabelContent wraps it for reuse.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.R
import androidx.compose.ui.res.stringResource

@Composable
internal fun RowScope.PositiveButtonLabel() {
    Text(text = stringResource(R.string.hint_account).uppercase())
}
