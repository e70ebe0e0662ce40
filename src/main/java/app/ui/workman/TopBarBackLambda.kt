/*
 * Composable function object that, when invoked, draws a HelpButton calling onHelpClick.
 */
package app.ui.workman

import androidx.compose.runtime.Composable
import app.chart.HelpButton

class TopBarBackLambda(
    val onHelpClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HelpButton(onHelpClick)
    }
}
