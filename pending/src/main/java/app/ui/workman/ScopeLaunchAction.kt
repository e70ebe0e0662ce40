/*
 * Each invocation launches a new coroutine in the held scope that calls CloseDropdownDelay with
 * the stored sheetState.
 */
package app.ui.workman

import b0.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchAction(
    private val scope: CoroutineScope,
    private val sheetState: j_2
) : () -> Unit {

    override fun invoke() {
        scope.launch { CloseDropdownDelay(sheetState) }
    }
}
