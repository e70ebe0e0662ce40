/*
 * Text-change callback that writes each new value into the state's bikNumber field.
 */
package app.ui.workman

import app.forms.PaymentsFieldsState

class SecondFieldUpdater(
    val state: PaymentsFieldsState,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        state.bikNumber.value = value
    }
}
