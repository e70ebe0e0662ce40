/*
 * Starts the documents next-step job in viewModelScope, returning at once without waiting for it.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import app.stepper.documentsNextStepJob
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel

class GenerateDocumentsAction(
    private val viewModel: DocumentsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.documentsNextStepJob() }
    }
}
