/*
 * Supplies row-scoped button content that shows the standard cancel label in upper case.
 */
package app.consent.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

internal val neutralButton: @Composable RowScope.() -> Unit = {
	Text(stringResource(R.string.label_standard_cancel).uppercase())
}
