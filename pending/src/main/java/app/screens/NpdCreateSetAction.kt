package app.screens

import app.forms.TaxSystemPayload
import ru.dravitia.mobile.feature_stepper.ui.vm.NpdCreateViewModel

class NpdCreateSetAction(private val viewModel: NpdCreateViewModel) : Function1<TaxSystemPayload, Unit> {
    override fun invoke(payload: TaxSystemPayload) {
        // Stores the chosen tax system, replacing any earlier selection.
        viewModel.selectedTaxSystem.value = payload
    }
}
