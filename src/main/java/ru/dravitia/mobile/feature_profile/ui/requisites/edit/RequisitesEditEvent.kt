/*
 * One-off outcomes of the requisites edit flow: code requested, resend still on timeout, saved, or
 * a mapped server error.
 */
package ru.dravitia.mobile.feature_profile.ui.requisites.edit

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

sealed class RequisitesEditEvent {
    data object OtpRequested : RequisitesEditEvent()
    data object OtpTimeout : RequisitesEditEvent()
    data object Success: RequisitesEditEvent()
    data class Error(val error: ErrorResponse): RequisitesEditEvent()
}
