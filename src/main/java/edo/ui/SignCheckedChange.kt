/*
 * Passes a checkbox's new value for one fixed document to the view model, which sets that
 * document's selection to match.
 */
package edo.ui

import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument
import ru.dravitia.mobile.feature_edo.ui.list.DocumentSignTabViewModel

private class SignCheckedChange(
    private val viewModel: DocumentSignTabViewModel,
    private val document: RDocument
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        viewModel.setDocumentSelected(selected, document)
    }
}
