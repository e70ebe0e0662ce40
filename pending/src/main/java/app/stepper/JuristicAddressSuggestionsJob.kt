/*
 * Does the same for JuristicViewModel, passing the query straight to daDataRepo.suggestAddress.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

suspend fun JuristicViewModel.juristicAddressSuggestionsJob(
    query: String
) = daDataRepo.suggestAddress(query)
