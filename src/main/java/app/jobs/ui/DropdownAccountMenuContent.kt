/*
 * Renders one dropdown menu item per account, in list order, each labelled with the account name.
 */
package app.jobs.ui

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

internal class DropdownAccountMenuContent(
    private val accounts: List<RAccountList>,
    private val onNameChange: (String) -> Unit,
    private val onAccountSelected: (RAccountList) -> Unit,
    private val focusManager: FocusManager
) {

    @Composable
    operator fun invoke() {

        for (account in accounts) {
            // A click sends the name first, then the account itself, then clears focus, which
            // drops focus from any focused field.
            DropdownMenuItem(
                onClick = {
                    onNameChange(account.name)
                    onAccountSelected(account)
                    focusManager.clearFocus()
                }
            ) {
                Text(text = account.name)
            }
        }
    }
}
