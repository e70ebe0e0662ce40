/*
 * Adapts a ProfileViewModel into a no-argument callback that runs ProfileNextStepJob in
 * viewModelScope, which is cancelled when the view model is cleared.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import app.stepper.ProfileNextStepJob
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel

internal class ProfileLoadAction(
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ProfileNextStepJob(viewModel).run()
        }
    }
}
