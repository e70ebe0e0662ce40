/*
 * Suspends for 250 milliseconds, then clears focus through the given FocusManager.
 */
package app.inn.input

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

suspend fun DelayedHideKeyboardCoroutine(focusManager: FocusManager) {
    delay(250L)
    focusManager.clearFocus()
}
