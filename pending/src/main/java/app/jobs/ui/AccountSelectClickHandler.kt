/*
 * Click handler that ignores its argument, passes the first account (or null when the list is
 * empty) to onAccountSelected, then calls m(false) on bottomSheetState.
 */
package app.jobs.ui

import b0.j_2
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

internal class AccountSelectClickHandler(
    private val bottomSheetState: j_2,
    private val accounts: List<RAccountList>,
    private val onAccountSelected: (RAccountList?) -> Unit
) : (D.a0_2) -> Unit {
    override fun invoke(p1: D.a0_2) {
        onAccountSelected(accounts.getOrNull(0))
        bottomSheetState.m(false)
    }
}
