package app.ui.workman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Ties the menu's open state to focus: the menu is open exactly while the field is focused, so
 * opening and closing are done by requesting or clearing focus.
 */
internal class SelectionChangeHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val expandedState: MutableState<Boolean>
) : (FocusState) -> Unit {
    /**
     * Handles a focus change of the connected field.
     *
     * Stores whether the field is focused in `expandedState` and hides
     * the software keyboard when the field gains focus.
     *
     * @param focusState The new focus state of the field.
     */
    override fun invoke(focusState: FocusState) {
        expandedState.value = focusState.isFocused
        if (focusState.isFocused) {
            // The field is read-only, so the keyboard that gaining focus may raise is hidden.
            keyboardController?.hide()
        }
    }
}
