/*
 * Outlined button that toggles signing mode and is disabled while a request is loading. Leaving
 * the mode also empties the selection, while entering it keeps the current list. Its label reads
 * cancel or sign to match the current mode.
 */
package finances.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel
import app.ui.actions.OutlinedIconButton as QugoNeutralButton

@Composable
fun SignTabDismissAction(
    model: JobSignTabViewModel,
    isSigning: Boolean,
    isLoading: Boolean
) = QugoNeutralButton(
    onClick = {
        if (isSigning) {
            model.isSigning.value = false
            // Clearing on exit means a later entry into signing mode starts with no jobs selected.
            model.selectedJobs.clear()
        } else {
            model.isSigning.value = true
        }
    },
    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
    enabled = !isLoading,
    colors = ButtonDefaults.outlinedButtonColors(MaterialTheme.colors.background),
    content = {
        if (isSigning) {
            Text(stringResource(R.string.str_action_cancel).uppercase())
        } else {
            Text(stringResource(R.string.str_action_sign).uppercase())
        }
    }
)
