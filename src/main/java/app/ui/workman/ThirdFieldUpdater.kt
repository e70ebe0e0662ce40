/*
 * Text-change callback that writes each new value into the state's accountNumber field.
 */
package app.ui.workman

import app.forms.PaymentsFieldsState

class ThirdFieldUpdater(
    val state: PaymentsFieldsState,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        state.accountNumber.value = value
    }
}
