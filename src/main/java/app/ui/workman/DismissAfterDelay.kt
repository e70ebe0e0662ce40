/*
 * Suspends for 250 ms, then clears focus without forcing it.
 */
package app.ui.workman

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

internal suspend fun DismissAfterDelay(controller: FocusManager) {
    delay(250)
    controller.clearFocus(false)
}
