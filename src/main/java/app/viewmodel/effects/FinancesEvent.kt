/*
 * Sealed set of one-off finance events whose only case wraps a parsed ErrorResponse.
 */
package app.viewmodel.effects

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

sealed class FinancesEvent {
    data class Error(
        val error: ErrorResponse,
    ) : FinancesEvent()
}
