/*
 * Passes the query unchanged to daDataRepo.suggestAddress and returns its list; it stores nothing
 * itself.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class LoadAddressSuggestionsJob(
    private val viewModel: RegistryFormViewModel
) {
    suspend operator fun invoke(query: String): List<DaDataAddress> {
        return viewModel.daDataRepo.suggestAddress(query)
    }
}
