/*
 * Fetches DaDataAddress suggestions from daDataRepo.suggestTaxpayerType and returns them without
 * storing them.
 */
package app.stepper

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class LoadInnSuggestionsJob(
    private val viewModel: RegistryFormViewModel
) {
    /**
     * The first element is the type id and the second is the query text, the same order
     * TaxpayerInnPairProvider builds.
     */
    suspend operator fun invoke(pair: Pair<RWorkmanTaxpayerType.Id, String>): List<DaDataAddress> {
        return viewModel.daDataRepo.suggestTaxpayerType(
            query = pair.second,
            typeId = pair.first
        )
    }
}
