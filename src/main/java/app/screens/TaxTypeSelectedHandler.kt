/*
 * Invoked with a tax type, it replaces the view model's workmanState with a copy that changes only
 * taxType.
 */
package app.screens

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

internal class TaxTypeSelectedHandler(
    private val viewModel: RegistryFormViewModel
) : Function1<RWorkmanTaxpayerType.Id, Unit> {
    override fun invoke(taxType: RWorkmanTaxpayerType.Id) {
        viewModel.workmanState = viewModel.workmanState.copy(taxType = taxType)
    }
}
