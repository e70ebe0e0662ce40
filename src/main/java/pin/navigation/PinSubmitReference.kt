/*
 * Submits an entered pin by launching onPinEntered in the view model scope, so the caller doesn't
 * wait for it.
 */
package pin.navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pin.ui.onPinEntered
import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal class PinSubmitReference(private val viewModel: PinEnterViewModel) : (String) -> Unit {
    override fun invoke(pin: String) {
        viewModel.viewModelScope.launch { viewModel.onPinEntered(pin) }
    }
}
