/*
 * Exposes ActionRow publicly, passing the status, enabled flag and three callbacks by position, so
 * callers must keep the primary, secondary, tertiary order.
 */
package app.ui.workman

import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState

@Composable
fun ActionRowContent(
    smzState: RWorkmanSmzState.SmzStatus,
    enabled: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit
) {
    ActionRow(smzState, enabled, onPrimaryClick, onSecondaryClick, onTertiaryClick)
}
