/*
 * Lays out step 2 as one vertically scrolling, padded column: the profile form on top, then the
 * buttons. A single isLoading flag disables the form and both buttons together. The secondary
 * button is composed only when showSecondaryAction is true.
 */
package app.ui.workman

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.WorkmanType
import app.forms.ProfileFieldsError
import app.forms.ProfileFieldsState
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton

/** Step 2's scrolling body: the profile form, the next button and, where shown, the secondary (fill) button. */
@Composable
fun DocumentStepContent(
    isLoading: Boolean,
    workmanType: WorkmanType,
    fieldState: ProfileFieldsState,
    fieldError: ProfileFieldsError,
    showSecondaryAction: Boolean,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
) {
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // ProfileForm is handed the inverse of isLoading, the workman type, false, and the
        // caller's field state and errors unchanged.
        ProfileForm(!isLoading, workmanType, false, fieldState, fieldError)
        FilledIconButton(onPrimaryClick, Modifier.fillMaxWidth(), enabled = !isLoading) { Text(stringResource(R.string.next)) }
        if (showSecondaryAction) {
            OutlinedIconButton(onSecondaryClick, Modifier.fillMaxWidth(), enabled = !isLoading) { Text(stringResource(R.string.stepper_generate)) }
        }
    }
}
