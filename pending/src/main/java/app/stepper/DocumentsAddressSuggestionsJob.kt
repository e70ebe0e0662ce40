/*
 * Forwards an address query to daDataRepo.suggestAddress and returns its result unchanged.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel

suspend fun DocumentsViewModel.documentsAddressSuggestionsJob(
    query: String
) = daDataRepo.suggestAddress(query)
