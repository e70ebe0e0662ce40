/*
 * Fetches bank suggestions for a query by delegating to daDataRepo.suggestBank.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel

suspend fun PaymentsViewModel.loadBikSuggestions(query: String) = daDataRepo.suggestBank(query)
