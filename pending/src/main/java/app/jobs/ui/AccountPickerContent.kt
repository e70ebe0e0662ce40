/*
 * Holds the picker's title, account list, current selection, enabled flag and callbacks, and on
 * invoke passes each of them unchanged to FilterSheet. It keeps no state of its own, so every
 * change has to come from the caller building a new instance.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

@Suppress("LongParameterList")
class AccountPickerContent(
    private val title: String,
    private val onQueryChange: (String) -> Unit,
    private val accounts: List<RAccountList>,
    private val selectedAccount: RAccountList?,
    private val onAccountSelect: (RAccountList?) -> Unit,
    private val enabled: Boolean,
    private val onSelectedChange: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        FilterSheet(
            title = title,
            onQueryChange = onQueryChange,
            accounts = accounts,
            selectedAccount = selectedAccount,
            onAccountSelect = onAccountSelect,
            enabled = enabled,
            onSelectedChange = onSelectedChange,
        )
    }
}
