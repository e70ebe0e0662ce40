/*
 * Deletes the last pin character; an empty pin is left alone and setPin isn't called.
 */
package pin.navigation

import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal class PinBackspaceReference(private val viewModel: PinEnterViewModel) : () -> Unit {
    override fun invoke() {
        val currentPin = viewModel.pin.value
        if (currentPin.isNotEmpty()) viewModel.setPin(currentPin.dropLast(1))
    }
}
