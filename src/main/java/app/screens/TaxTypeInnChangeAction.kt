/*
 * Logs every INN edit with its text, then stores it in taxDescription, the same field
 * TaxTypeSummaryRef fills with a generated value.
 */
package app.screens

import app.logging.Logger
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

class TaxTypeInnChangeAction(private val viewModel: TaxTypeViewModel) : Function1<String, Unit> {
    override fun invoke(value: String) {
        Logger.log("onInnChange, $value")
        viewModel.taxDescription.value = value
    }
}
