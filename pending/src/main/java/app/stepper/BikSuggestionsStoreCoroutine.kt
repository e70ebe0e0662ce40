/*
 * Stores bank suggestions in pendingAction, replacing any previously held value.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel

fun PaymentsViewModel.storeBikSuggestions(suggestions: List<BankSuggestion>) {
    pendingAction.value = suggestions
}
