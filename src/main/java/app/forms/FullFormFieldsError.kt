/*
 * Groups the error holders for the whole form. Each section defaults to an instance with no
 * errors, and inn defaults to null, which also means no error.
 */
package app.forms

data class FullFormFieldsError(
    val inn: String? = null,
    val profile: ProfileFieldsError = ProfileFieldsError(),
    val documents: DocumentsFieldsError = DocumentsFieldsError(),
    val juristic: JuristicFieldsError = JuristicFieldsError(),
    val payments: PaymentsFieldsError = PaymentsFieldsError(),
)
