/*
 * Reacts to pin entry events, acting only on SUCCESS and ignoring every other event.
 */
package pin.navigation

import androidx.navigation.NavController
import pin.ui.PinEnterEvent
import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal class PinEnterResultHandler(private val biometricEnabled: Boolean, private val navController: NavController, private val popBackStack: Boolean, private val viewModel: PinEnterViewModel, private val onSuccess: () -> Unit, private val onFallback: () -> Unit) {
    operator fun invoke(state: PinEnterEvent) {
        when (state) {
            PinEnterEvent.SUCCESS -> {
                // With biometrics enabled it only pops back; otherwise onFallback runs when
                // popBackStack is false and isSuccess is set, else onSuccess runs. For example,
                // false, false and true give onFallback.
                if (biometricEnabled) navController.popBackStack()
                else if (!popBackStack && viewModel.isSuccess.value) onFallback()
                else onSuccess()
            }
            else -> Unit
        }
    }
}
