package requisites.ui

import requisitesform.RequisitesFormState

/**
 * Writes the value into the form's third field unchanged.
 */
class SetThirdFieldLambda(private val state: RequisitesFormState) : (String) -> Unit {

    override fun invoke(value: String) {
        state.corrAccount.value = value
    }
}
