/*
 * Composable body that draws a HelpButton wired to the given onClick, skipping redraw when nothing
 * changed and skipping is allowed.
 */
package app.ui.workman

import androidx.compose.runtime.Composer
import app.chart.HelpButton

class ActionButtonContent(
    val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HelpButton(onClick, composer, 0)
        }
    }
}
