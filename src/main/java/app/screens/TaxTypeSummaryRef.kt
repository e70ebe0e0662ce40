/*
 * Generates an INN for the currently selected taxpayer type and writes it into taxDescription,
 * replacing whatever was typed.
 */
package app.screens

import app.inn.InnGenerator
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

class TaxTypeSummaryRef(private val viewModel: TaxTypeViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel = viewModel
        val inn = InnGenerator.generateInn(viewModel.taxpayerType.value)
        viewModel.taxDescription.value = inn
    }
}
