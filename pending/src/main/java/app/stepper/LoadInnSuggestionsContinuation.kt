/*
 * Asks the repository for taxpayer-type suggestions, passing the snapshot's text first and its
 * type id second.
 */
package app.stepper

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

suspend fun TaxTypeViewModel.loadInnSuggestions(snapshot: Pair<RWorkmanTaxpayerType.Id, String>) =
    daDataRepo.suggestTaxpayerType(snapshot.second, snapshot.first)
