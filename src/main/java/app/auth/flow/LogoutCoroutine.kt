/*
 * Clears the stored auth through the repository while the loading state is held true.
 */
package app.auth.flow

import app.loading.LoadingState
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

suspend fun logoutCoroutine(loadingState: LoadingState, viewModel: AuthViewModel) {
    loadingState.setLoading(true)
    viewModel.authRepository.clearAuth()
    loadingState.setLoading(false)
}
