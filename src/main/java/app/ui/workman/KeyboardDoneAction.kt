package app.ui.workman

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * The scope argument is ignored; the action depends only on the focus manager.
 */
class KeyboardDoneAction(
    val controller: FocusManager,
) : Function1<KeyboardActionScope, Unit> {

    // Moves focus on to the next input field
    override fun invoke(scope: KeyboardActionScope) {
        controller.moveFocus(FocusDirection.Next)
    }
}
