/*
 * Click handler object: passes the account's name, then the account itself, to the two callbacks,
 * and finally collapses the menu through setExpanded(false).
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

internal class AccountSelectAction(
    private val onNameSelected: (String) -> Unit,
    private val account: RAccountList,
    private val onAccountSelected: (RAccountList) -> Unit,
    private val menuState: MenuState
) : () -> Unit {

    override fun invoke() {
        onNameSelected(account.name)
        onAccountSelected(account)
        menuState.setExpanded(false)
    }

}
