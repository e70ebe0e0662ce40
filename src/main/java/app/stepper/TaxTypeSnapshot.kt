/*
 * Wraps a view model as a no-argument function that reads its current taxpayer type and
 * description into a pair, the shape that loadInnSuggestions takes.
 */
package app.stepper

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

internal class TaxTypeSnapshot(private val viewModel: TaxTypeViewModel) :
    () -> Pair<RWorkmanTaxpayerType.Id, String> {
    override fun invoke(): Pair<RWorkmanTaxpayerType.Id, String> {
        val taxType = viewModel.taxpayerType.value
        val description = viewModel.taxDescription.value
        return taxType to description
    }
}
