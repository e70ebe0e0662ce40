/*
 * Clears the view model's isLogin flag. RegisterScreenContent runs it once, when the screen first
 * enters composition.
 */
package app.auth.regcontext

import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

internal class RegisterLoadingReset(
    private val viewModel: AuthViewModel,
) {
    operator fun invoke() {
        viewModel.isLogin.value = false
    }
}
