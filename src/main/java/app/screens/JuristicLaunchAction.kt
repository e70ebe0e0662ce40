/*
 * Calls the view model's onNextStepClick directly on each invoke. JuristicScreenContent hands it
 * to AddressFormScreen.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import app.stepper.onNextStepClick
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

class JuristicLaunchAction(private val viewModel: JuristicViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel = viewModel
        viewModel.onNextStepClick()
    }
}
