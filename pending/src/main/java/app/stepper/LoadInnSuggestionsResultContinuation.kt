/*
 * Replaces the view model's option list with the given suggestions.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

suspend fun TaxTypeViewModel.applyInnSuggestions(suggestions: List<String>) {
    options.value = suggestions
}
