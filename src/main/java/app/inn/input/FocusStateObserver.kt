/*
 * Focus-change callback that copies each FocusState into a shared Boolean state, which is true
 * only while the observed element is focused.
 */
package app.inn.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateObserver(private val focusState: MutableState<Boolean>) :
    Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        focusState.value = it.isFocused
    }
}
