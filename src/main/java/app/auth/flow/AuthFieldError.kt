/*
 * Flags for phone and name fields, both false by default.
 */
package app.auth.flow

data class AuthFieldError(
    val phone: Boolean = false,
    val name: Boolean = false,
)
