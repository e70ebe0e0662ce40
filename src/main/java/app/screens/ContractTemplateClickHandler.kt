/*
 * Handles a contract template click by starting RegistryFormContractTemplateClick for the given id
 * in viewModelScope, so it returns immediately and the work is cancelled with the view model.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormContractTemplateClick
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class ContractTemplateClickHandler(
    private val viewModel: RegistryFormViewModel,
) : Function1<Int, Unit> {
    override fun invoke(templateId: Int) {
        viewModel.viewModelScope.launch(block = RegistryFormContractTemplateClick(viewModel, templateId, null))
    }
}
