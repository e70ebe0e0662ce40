package app.ui.workman

import androidx.compose.runtime.Composable
import app.chart.HelpButton

/**
 * Composable function responsible for rendering the help button content.
 *
 * @param onHelpClick Lambda function to be invoked when the help button is clicked.
 */
@Composable
fun HelpButtonContent2(onHelpClick: () -> Unit) {
    // Thin wrapper so the top bar actions slot gets a composable.
    HelpButton(onClick = onHelpClick)
}
