/*
 * Submits the payment step. The form's values become an RWorkmanStepPaymentRequest sent through
 * stepperRepo. The result becomes a PaymentsFieldsError in paymentDetailsForm plus a
 * NextStepResult event, with loading raised across the call.
 */
package app.stepper

import androidx.lifecycle.viewModelScope
import ru.dravitia.mobile.core_data.ResultWrapper
import app.forms.NextStepResult
import app.forms.PaymentsFieldsError
import app.forms.PaymentsFieldsState
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepPaymentRequest
import ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel

fun PaymentsViewModel.onNextStepClick() {
    viewModelScope.launch {
        loading.value = true
        // Throws if paymentForm holds anything but a PaymentsFieldsState.
        val fields = paymentForm.value as PaymentsFieldsState

        // Empty fields are sent as null; the card number only for the matching workman types
        val cardNumber =
            fields.cardNumber.value.takeIf { args.isSmzOrNpAlt() && it.isNotEmpty() }
        val bik = fields.bikNumber.value.takeIf { it.isNotEmpty() }
        val account = fields.accountNumber.value.takeIf { it.isNotEmpty() }
        // The arguments go in the order account, bik, card number.
        val req = RWorkmanStepPaymentRequest(account, bik, cardNumber)

        when (val result = stepperRepo.setWorkmanStepPayment(req)) {
            is ResultWrapper.Success -> {
                // Success clears all field errors.
                paymentDetailsForm.value = PaymentsFieldsError()
                events.send(NextStepResult.NextStepManual)
            }
            is ResultWrapper.Error -> {
                val errorRes = parseError.toErrorResponse(result)
                // Server error keys map onto form fields; for example, errors under bankBik appear
                // on bikNumber.
                paymentDetailsForm.value = PaymentsFieldsError(
                    cardNumber = errorRes.getErrorsFor("cardNumber"),
                    bikNumber = errorRes.getErrorsFor("bankBik"),
                    accountNumber = errorRes.getErrorsFor("accountNumber")
                )
                events.send(NextStepResult.ErrorResult(errorRes))
            }
        }

        loading.value = false
    }
}
