/*
 * Turns a MutableState into an account callback: each invoke writes the given account, replacing
 * any earlier selection.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState

class SelectedAccountSetter(
    private val selectedState: MutableState<app.ui.models.UiModels.UiAccountModel?>,
) : (app.ui.models.UiModels.UiAccountModel) -> Unit {
    override fun invoke(account: app.ui.models.UiModels.UiAccountModel) {
        selectedState.value = account
    }
}
