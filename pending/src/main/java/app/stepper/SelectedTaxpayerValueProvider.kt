/*
 * Returns a form address chosen by the workman state, or an empty string when neither check
 * matches.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class SelectedTaxpayerValueProvider(
    private val model: RegistryFormViewModel
) {
    operator fun invoke(): String {
        // isSmzOrNpAlt is tested first, so it wins even when isBusinessEntity is also true.
        return when {
            model.workmanState.isSmzOrNpAlt() -> {
                model.form.personal.registrationAddress.value
            }

            model.workmanState.isBusinessEntity -> {
                model.form.company.legalAddress.value
            }

            else -> ""
        }
    }
}
