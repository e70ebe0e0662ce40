/*
 * Starts nextStepClick in viewModelScope and returns at once. The coroutine is cancelled if the
 * view model is cleared first.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import app.stepper.nextStepClick
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

class TaxTypeLoadAction(private val viewModel: TaxTypeViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel = viewModel
        viewModel.viewModelScope.launch { viewModel.nextStepClick() }
    }
}
