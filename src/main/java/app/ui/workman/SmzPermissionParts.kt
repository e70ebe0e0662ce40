/*
 * Draws the status-dependent parts of the self-employment permission screen: a badge that turns
 * each SmzStatus into its label, and the column of three actions below it. Both only read the
 * status; every tap goes to the caller's lambdas.
 */
package app.ui.workman

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actions.FilledIconButton
import ru.dravitia.mobile.R
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState.SmzStatus

/** The link to "Мой налог" as a badge: the state's label on its colours (none given: plain). */
@Composable
fun smzProgress(state: SmzStatus?, background: Color = Color.Transparent, content: Color = Color.Unspecified) {
    val label = when (state) {
        // A null status returns before anything is composed, so no badge takes up space.
        null -> return
        SmzStatus.OK -> R.string.workman_tab_status_smz_active
        // Checking and unknown share one label, so the badge shows them the same way.
        SmzStatus.CHECKING, SmzStatus.UNKNOWN -> R.string.workman_tab_status_smz_unknown
        SmzStatus.NOTSE -> R.string.workman_tab_status_smz_not_se
        SmzStatus.NOACCESS -> R.string.workman_tab_status_smz_noaccess
        SmzStatus.VALIDATION_ERROR -> R.string.workman_tab_status_smz_validation_error
    }
    Text(
        stringResource(label),
        Modifier.fillMaxWidth().background(background, RoundedCornerShape(8.dp)).padding(12.dp),
        color = content,
    )
}

/** The permission screen's actions: go on (or open "Мой налог" while no access), check again, support. */
@Composable
fun ActionRow(smzState: SmzStatus, enabled: Boolean, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, onTertiaryClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(top = 24.dp)) {
        FilledIconButton(onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
            // Any status other than OK, not only NOACCESS, gets the open label; the click goes to
            // onPrimaryClick either way.
            Text(stringResource(if (smzState == SmzStatus.OK) R.string.npd_permissions_continue else R.string.npd_permissions_open).uppercase())
        }
        TextButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
            Text(stringResource(R.string.npd_permissions_refresh))
        }
        // The support button ignores enabled and stays clickable while the other two are disabled.
        TextButton(onClick = onTertiaryClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.npd_permissions_support))
        }
    }
}
