/*
 * Pairs the workman's taxType with the current inn form text, in the order LoadInnSuggestionsJob
 * reads them: type id first, then query.
 */
package app.stepper

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class TaxpayerInnPairProvider(
    private val model: RegistryFormViewModel
) {
    operator fun invoke(): Pair<RWorkmanTaxpayerType.Id, String> {
        val workmanType = model.workmanState.taxType
        val selectedTaxpayer = model.form.inn.value
        return workmanType to selectedTaxpayer
    }
}
