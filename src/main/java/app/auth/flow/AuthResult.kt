/*
 * Outcome of an auth call: a context UUID, or an error response.
 */
package app.auth.flow

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

sealed class AuthResult {
    data class Success(val contextUuid: String) : AuthResult()
    data class Error(val error: ErrorResponse) : AuthResult()
}
