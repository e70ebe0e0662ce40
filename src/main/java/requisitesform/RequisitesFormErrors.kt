package requisitesform

/**
 * Server messages for the requisites form fields; null where the field has no error.
 */
data class RequisitesFormErrors(
    val account: String?,
    val bik: String?,
    val corrAccount: String?,
)
