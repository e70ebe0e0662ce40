/*
 * Stores the chosen NpdBankInfo in selectedTaxSystem on each invoke, replacing any earlier choice.
 */
package app.screens

import app.forms.NpdBankInfo
import ru.dravitia.mobile.feature_stepper.ui.vm.NpdCreateViewModel

internal class NpdCreateSetAction(private val viewModel: NpdCreateViewModel) : Function1<NpdBankInfo, Unit> {
    override fun invoke(payload: NpdBankInfo) {
        viewModel.selectedTaxSystem.value = payload
    }
}
