package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.e_2
import app.ui.workman.WorkmanForm
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

/**
 * Wires the registry form to the view model; every handler is built on each recomposition.
 */
class RegistryFormContent(
    private val navController: e_2,
    private val backEnabled: Boolean,
    private val viewModel: RegistryFormViewModel,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Back pops the nav stack, while close goes to the caller's onBack, so they act
        // differently.
        WorkmanForm(
            onBack = {
                navController.popBackStack()
            },
            backEnabled = backEnabled,
            loading = viewModel.isLoading.value,
            state = viewModel.getWorkmanState(),
            onTaxpayerTypeChange = viewModel::onTaxTypeChange,
            onCitizenshipChange = CitizenshipChangeHandler(viewModel),
            form = viewModel.getForm(),
            errors = viewModel.stepState.value,
            addresses = viewModel.addresses.value,
            contacts = viewModel.contacts.value,
            attachments = viewModel.attachments.value,
            onContractTemplateClick = ContractTemplateClickHandler(viewModel),
            onSaveClick = SaveClickHandler(viewModel),
            onCloseClick = onBack
        )
    }
}
