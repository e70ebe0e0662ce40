/*
 * Supplies the payment form's current bikNumber value as a String on each call.
 */
package app.stepper

import app.forms.PaymentsFieldsState
import ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel

class PaymentsBankNameProvider(private val viewModel: PaymentsViewModel) : () -> String {
    override fun invoke(): String = (viewModel.paymentForm.value as PaymentsFieldsState).bikNumber.value as String
}
