/*
 * Zero-argument callback that, on every call, launches a coroutine in the given scope that clears
 * focus after the delay.
 */
package app.inn.input

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchDelayedHideKeyboard(
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch { DelayedHideKeyboardCoroutine(focusManager) }
    }
}
