/*
 * Renders the action_add string in upper case as button label text; the RowScope receiver limits
 * calls to row content.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.R
import androidx.compose.ui.res.stringResource

@Composable
internal fun RowScope.NeutralButtonLabel() {
    Text(text = stringResource(R.string.action_add).uppercase())
}
