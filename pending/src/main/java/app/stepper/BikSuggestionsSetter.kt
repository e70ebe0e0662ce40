/*
 * Publishes DaDataBik suggestions by replacing the whole value of the view model's attachments
 * state.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class BikSuggestionsSetter(
    private val viewModel: RegistryFormViewModel
) {
    suspend operator fun invoke(suggestions: List<DaDataBik>) {
        viewModel.attachments.value = suggestions
    }
}
