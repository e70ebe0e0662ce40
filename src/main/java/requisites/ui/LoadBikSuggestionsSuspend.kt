/*
 * Fetches bank suggestions for query from the view model's daDataRepo and returns the result
 * unchanged.
 */
package requisites.ui

import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel

private suspend fun LoadSuggestions(
    model: RequisitesEditViewModel,
    query: String,
) = model.daDataRepo.suggestBank(query)
