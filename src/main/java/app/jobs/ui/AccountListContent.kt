/*
 * Wraps AccountDropdownContent in an ExposedDropdownMenuBox with 16 dp side padding, passes every
 * field through unchanged, and gives expanded to both the box and the content.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

@OptIn(ExperimentalMaterial3Api::class)
class AccountListContent(
    private val expanded: Boolean,
    private val label: String,
    private val onQueryChange: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val onSelectedChange: (Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val onAccountSelect: (RAccountList) -> Unit,
    private val accounts: List<RAccountList>,
) {
    @Composable
    operator fun invoke() {
        // onExpandedChange is a no-op, so the box's own click handling never opens or closes the
        // menu; only the caller's expanded value does.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {},
            modifier = Modifier
                .padding(horizontal = 16.dp),
            content = {
                AccountDropdownContent(
                    label = label,
                    onQueryChange = onQueryChange,
                    focusRequester = focusRequester,
                    onSelectedChange = onSelectedChange,
                    expanded = expanded,
                    focusManager = focusManager,
                    onAccountSelect = onAccountSelect,
                    accounts = accounts,
                ).invoke(this)
            },
        )
    }
}
