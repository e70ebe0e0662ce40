/*
 * Draws the profile edit form's two full-width bottom buttons inside a ColumnScope: an outlined
 * back-labelled button and a filled discard-labelled button, both disabled while isLoading is
 * true. The outlined button fires onPrimaryClick and the filled one fires onSecondaryClick.
 */
package profile.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton

internal class BottomButtonsContent(
    private val onPrimaryClick: () -> Unit,
    private val isLoading: Boolean,
    private val onSecondaryClick: () -> Unit,
) {
    /**
     * Because this is a ColumnScope extension operator, a caller inside a Column has to run it as
     * with(instance) { invoke() }.
     */
    @Composable
    operator fun ColumnScope.invoke() = with(ProfileEditComposables) {
        Modifier
            .fillMaxWidth()
            .let { m ->
                OutlinedIconButton(
                    modifier = m,
                    enabled = !isLoading,
                    onClick = onPrimaryClick,
                    content = { Text(stringResource(R.string.profile_edit_btn_back)) },
                )
                // Both buttons share the modifier m, so each fills the width and they stack in the
                // surrounding column.
                FilledIconButton(
                    modifier = m,
                    enabled = !isLoading,
                    onClick = onSecondaryClick,
                    content = { Text(stringResource(R.string.profile_edit_btn_discard)) },
                )
            }
    }
}
