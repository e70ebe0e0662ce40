/*
 * Starts DismissAfterDelay in the given scope and returns at once, without waiting for the delay
 * to finish.
 */
package app.ui.workman

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LaunchDismissDelay(scope: CoroutineScope, controller: FocusManager) {
    scope.launch {
        DismissAfterDelay(controller)
    }
}
