/*
 * Returns the current value of form.bank.bik as it is, with no trimming or checks.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class BikInputProvider(
    private val model: RegistryFormViewModel
) {
    operator fun invoke(): String {
        return model.form.bank.bik.value
    }
}
