/*
 * Mirrors a focus state into a Boolean state, which is true only while focused.
 */
package app.ui.workman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal fun BindStateValue(state: MutableState<Boolean>, focusState: FocusState) {
    state.value = focusState.isFocused
}
