/*
 * Lays out a vertical pair of full-width buttons, each wired to its own click callback, with the
 * first one optional.
 */
package app.ui.workman

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actions.FilledIconButton
import app.ui.actions.TextIconButton

/**
 * Нижний блок из двух кнопок.
 */
class BottomButtonsLayout(
    val showSubmitButton: Boolean,
    val onSubmitClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val isLoading: Boolean
) {

    /**
     * The first button appears only when showSubmitButton is true and sends clicks to
     * onSubmitClick; the second is always drawn and is disabled while isLoading is true.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        if (showSubmitButton) {
            TextIconButton(
                onClick = onSubmitClick,
                modifier = Modifier.fillMaxWidth(),
                content = cancelButton
            )
        }
        FilledIconButton(
            onClick = onCancelClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
            content = positiveButton
        )
    }
}
