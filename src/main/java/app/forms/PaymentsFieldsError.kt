/*
 * Optional error text per payment field; each defaults to null.
 */
package app.forms

data class PaymentsFieldsError(
    val cardNumber: String? = null,
    val bikNumber: String? = null,
    val accountNumber: String? = null,
)
