/*
 * Emits one dropdown menu item per citizenship, in list order; clicking an item passes the select
 * callback, that citizenship and the focus manager to CitizenshipSelectAction.
 */
package app.ui.workman

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship

@Composable
fun CitizenshipDropdown(
    citizens: List<RCitizenship>,
    onSelect: (RCitizenship.Id) -> Unit,
    controller: FocusManager
) {
    // An empty list emits no items at all.
    for (citizenship in citizens) {
        DropdownMenuItem(
            onClick = { CitizenshipSelectAction(onSelect, citizenship, controller) }
        ) {
            CitizenshipMenuItem(citizenship)
        }
    }
}
