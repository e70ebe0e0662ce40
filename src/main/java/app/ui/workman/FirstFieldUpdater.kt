/*
 * Text-change callback that writes each new value into the state's cardNumber field.
 */
package app.ui.workman

import app.forms.PaymentsFieldsState

class FirstFieldUpdater(
    val state: PaymentsFieldsState,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        state.cardNumber.value = value
    }
}
