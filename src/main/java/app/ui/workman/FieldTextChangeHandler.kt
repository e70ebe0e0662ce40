/*
 * Stores every string it receives into fieldState.inn.value, so it can serve as a reusable
 * text-change callback for the inn input.
 */
package app.ui.workman

import app.forms.FullFormFieldsState

class FieldTextChangeHandler(private val fieldState: FullFormFieldsState) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fieldState.inn.value = it
    }
}
