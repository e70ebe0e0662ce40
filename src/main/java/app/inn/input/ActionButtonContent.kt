/*
 * Shows a HelpButton, handing it onAction unchanged as its callback.
 */
package app.inn.input

import androidx.compose.runtime.Composable
import app.chart.HelpButton

@Composable
fun ActionButtonContent(onAction: () -> Unit) {
    HelpButton(onAction)
}
