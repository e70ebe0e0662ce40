/*
 * Reads the legal address from the juristic form each time it is invoked, not when the provider is
 * constructed.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

class JuristicAddressProvider(private val viewModel: JuristicViewModel) : () -> String {
    override fun invoke() = viewModel.juristicForm.value.legalAddress.value
}
