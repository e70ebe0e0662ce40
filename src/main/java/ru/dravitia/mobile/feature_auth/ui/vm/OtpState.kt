/*
 * States of the OTP step; only Error carries data, a message string.
 */
package ru.dravitia.mobile.feature_auth.ui.vm

sealed class OtpState {
    data object OtpRequested : OtpState()
    data object OtpCorrect : OtpState()
    data object OtpTimeout : OtpState()
    data class Error(val error: String) : OtpState()
}
