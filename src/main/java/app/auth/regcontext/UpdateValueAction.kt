/*
 * Writes each edit of the name field straight into viewModel.name, unchanged.
 */
package app.auth.regcontext

import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

internal class UpdateValueAction(
    private val viewModel: AuthViewModel,
) {
    operator fun invoke(newValue: String) {
        viewModel.name.value = newValue
    }
}
