package requisites.ui

import requisitesform.RequisitesFormState

/**
 * Writes typed text into the form's first field unchanged.
 */
class UpdateFirstFieldLambda(private val state: RequisitesFormState) : (String) -> Unit {
    override fun invoke(text: String) {
        state.account.value = text
    }
}
