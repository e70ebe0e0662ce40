/*
 * Forwards the submit tap to viewModel.validateInput without reading any field itself.
 */
package app.auth.regcontext

import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

internal class SubmitAction(
    private val viewModel: AuthViewModel,
) {
    operator fun invoke() {
        viewModel.validateInput()
    }
}
