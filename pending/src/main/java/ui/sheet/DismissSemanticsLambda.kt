/*
 * Applies semantics for a sheet: sets one property on the receiver, then passes a dismiss action
 * bound to sheetState to y0.y_2.c.
 */
package ui.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class DismissSemanticsLambda(private val sheetState: SheetState) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.set(y0.v_2.j, y0.g_2())
        // Always returns true after dismiss.
        val dismissAction: () -> Boolean = {
            sheetState.dismiss()
            true
        }
        y0.y_2.c(semanticsPropertyReceiver, dismissAction)
    }
}
