/*
 * Supplies row-scoped button content that shows the delete label as body text at a fixed text
 * size.
 */
package app.consent.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.R
import app.chart.BodyText

/**
 * Density is read during composition, so the resulting sp value follows the screen it runs on.
 */
internal val pinButton: @Composable RowScope.() -> Unit = {
	BodyText(
		text = stringResource(R.string.label_design_delete),
		// 16 pixels converted to sp with the current density
		fontSize = with(LocalDensity.current) { 16.toSp() }
	)
}
