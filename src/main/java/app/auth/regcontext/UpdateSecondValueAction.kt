/*
 * Writes each edit of the phone field straight into viewModel.phoneNumber, unchanged.
 */
package app.auth.regcontext

import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

internal class UpdateSecondValueAction(
    private val viewModel: AuthViewModel,
) {
    operator fun invoke(newValue: String) {
        viewModel.phoneNumber.value = newValue
    }
}
