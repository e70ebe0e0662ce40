/*
 * Each invocation launches a new coroutine in the held scope, and that coroutine calls
 * SignTabContent with the sheet state.
 */
package app.ui.workman

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.state.SheetState

class ProceedLaunchAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            SignTabContent(sheetState)
        }
    }
}
