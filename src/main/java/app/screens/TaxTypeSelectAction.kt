/*
 * Writes the picked taxpayer type id into the view model; TaxTypeSummaryRef reads this value when
 * generating an INN.
 */
package app.screens

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

class TaxTypeSelectAction(private val viewModel: TaxTypeViewModel) : Function1<RWorkmanTaxpayerType.Id, Unit> {
    override fun invoke(id: RWorkmanTaxpayerType.Id) {
        viewModel.taxpayerType.value = id
    }
}
