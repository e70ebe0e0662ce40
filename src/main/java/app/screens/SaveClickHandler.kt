/*
 * Handles the save click by launching RegistryOnSaveClickContinuation for the registry view model
 * in viewModelScope, without waiting for it.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryOnSaveClickContinuation

class SaveClickHandler(
    private val viewModel: RegistryFormViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = RegistryOnSaveClickContinuation(viewModel, null))
    }
}
