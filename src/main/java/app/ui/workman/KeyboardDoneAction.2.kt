package app.ui.workman

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** Clears focus on the last field, otherwise moves focus to the next one. */
internal fun KeyboardDoneAction(
    isLast: Boolean,
    controller: FocusManager
): (KeyboardActionScope.() -> Unit) =
    {
        if (isLast) {
            // On the last field focus is cleared, which typically also hides the keyboard.
            controller.clearFocus(false)
        } else {
            // Every other field hands focus to the next focusable element.
            controller.moveFocus(FocusDirection.Next)
        }
    }
