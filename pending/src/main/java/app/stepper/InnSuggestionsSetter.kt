/*
 * Replaces the view model's addresses state with the given list of DaDataAddress suggestions.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class InnSuggestionsSetter(
    private val viewModel: RegistryFormViewModel
) {
    suspend operator fun invoke(suggestions: List<DaDataAddress>) {
        viewModel.addresses.value = suggestions
    }
}
