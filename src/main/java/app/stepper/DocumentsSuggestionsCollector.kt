/*
 * Stores a received suggestion list in the view model's documents state.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel

fun DocumentsViewModel.documentsSuggestionsCollector(value: List<String>) {
    documents.value = value
}
