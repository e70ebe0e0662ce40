/*
 * Passes the query to daDataRepo.suggestBank and returns the DaDataBik list without storing it
 * anywhere.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class LoadBikSuggestionsJob(
    private val viewModel: RegistryFormViewModel
) {
    suspend operator fun invoke(query: String): List<DaDataBik> {
        return viewModel.daDataRepo.suggestBank(query)
    }
}
