/*
 * Stores a received suggestion list in the view model's pendingAction state.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

fun JuristicViewModel.juristicSuggestionsCollector(value: List<String>) {
    pendingAction.value = value
}
