/*
 * Passes onProceed unchanged to HelpButton and adds no layout or state of its own.
 */
package app.ui.workman

import androidx.compose.runtime.Composable
import app.chart.HelpButton

@Composable
fun ProceedButtonContent(
    onProceed: () -> Unit,
) {
    HelpButton(onProceed)
}
