/*
 * Events of the withdraw view model; the only kind carries an error message text.
 */
package ru.dravitia.mobile.feature_profile.ui.withdraw

sealed class PaymentsWithdrawEvent {

    data class Error(
        val error: String
    ) : PaymentsWithdrawEvent()
}
