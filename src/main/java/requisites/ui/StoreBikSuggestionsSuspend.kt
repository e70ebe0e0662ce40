/*
 * Writes the suggestion list into model.codeState, replacing the previous value; an empty list
 * leaves it empty.
 */
package requisites.ui

import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel

private suspend fun StoreSuggestions(
    model: RequisitesEditViewModel,
    suggestions: List<RDaDataBikSuggestion>,
) {
    with(model.codeState) {
        value = suggestions
    }
}
