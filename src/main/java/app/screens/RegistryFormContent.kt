/*
 * Renders the worker registry form, wiring view model state into WorkmanForm and creating fresh
 * handler objects for tax type, citizenship, contract and submit actions on each composition.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.workman.WorkmanForm
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class RegistryFormContent(
    private val navController: NavController,
    private val backEnabled: Boolean,
    private val viewModel: RegistryFormViewModel,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // backEnabled is passed as isFinal, and the onBack parameter, which the route supplies
        // with its onDone callback, becomes the help click. The addresses, contacts and
        // attachments lists feed the address, INN and BIK suggestions.
        WorkmanForm(
            onBackPressed = {
                navController.popBackStack()
            },
            isFinal = backEnabled,
            isLocked = viewModel.isLoading,
            workmanType = viewModel.workmanState,
            onTaxTypeChange = TaxTypeSelectedHandler(viewModel),
            onCitizenshipChange = CitizenshipChangeHandler(viewModel),
            fieldState = viewModel.form,
            fieldError = viewModel.stepState.value,
            addressSuggestions = viewModel.addresses,
            innSuggestions = viewModel.contacts,
            bikSuggestions = viewModel.attachments,
            onContractClick = ContractTemplateClickHandler(viewModel),
            onSubmitClick = SaveClickHandler(viewModel),
            onHelpClick = onBack
        )
    }
}
