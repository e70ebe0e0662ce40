/*
 * Waits 250 ms, then clears focus without forcing it; these are the same steps as
 * DismissAfterDelay.
 */
package app.ui.workman

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

internal suspend fun ResetAfterDelay(controller: FocusManager) {
    delay(250)
    controller.clearFocus(false)
}
