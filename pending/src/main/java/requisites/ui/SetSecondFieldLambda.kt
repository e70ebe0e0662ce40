package requisites.ui

import requisitesform.RequisitesFormState

/**
 * Writes the value into the form's second field unchanged.
 */
class SetSecondFieldLambda(private val state: RequisitesFormState) : (String) -> Unit {
    override fun invoke(value: String) {
        state.bik.value = value
    }
}
