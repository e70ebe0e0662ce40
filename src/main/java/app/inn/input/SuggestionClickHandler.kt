/*
 * Click callback for one suggestion: it passes that suggestion's inn to onInnChange and only then
 * clears focus, so the value is set before focus is lost.
 */
package app.inn.input

import androidx.compose.ui.focus.FocusManager
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion

class SuggestionClickHandler(
    private val onInnChange: Function1<String, Unit>,
    private val suggestion: RDaDataInnSuggestion,
    private val focusManager: FocusManager
) : Function0<Unit> {
    override fun invoke() {
        val value = this.suggestion.inn
        onInnChange(value)
        focusManager.clearFocus()
    }
}
