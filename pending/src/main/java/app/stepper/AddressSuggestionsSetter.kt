/*
 * Publishes a list of DaDataAddress suggestions by assigning it to the view model's contacts
 * state.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class AddressSuggestionsSetter(
    private val viewModel: RegistryFormViewModel
) {
    suspend operator fun invoke(suggestions: List<DaDataAddress>) {
        viewModel.contacts.value = suggestions
    }
}
