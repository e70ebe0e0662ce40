/*
 * Lists the outcomes of a phone change that are sent as events; only Error carries data, the error
 * response.
 */
package ru.dravitia.mobile.feature_profile.ui.phone.change

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

sealed class PhoneChangeState {
    data object OtpTimeout : PhoneChangeState()

    data object Validated : PhoneChangeState()

    data object Success : PhoneChangeState()

    data class Error(val error: ErrorResponse) : PhoneChangeState()
}
