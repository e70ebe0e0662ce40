/*
 * Turns a registration-context result into UI: an error shows a snackbar, and success stores the
 * context id and navigates.
 */
package app.auth.regcontext

import android.content.Context
import app.auth.flow.AuthResult
import app.auth.flow.AuthResult.Success
import app.compose.SnackbarHandler
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

internal suspend fun RegContextEventEffect(
    state: AuthResult,
    snackbarState: SnackbarHandler,
    context: Context,
    viewModel: AuthViewModel,
    onNavigate: () -> Unit,
) {
    when (state) {
        is AuthResult.Error -> {
            val err = state.error
            // With no field errors the server message is shown as is. Otherwise the text depends
            // only on whether taxPayerTypeID is among the errors.
            if (err.errors.isEmpty()) {
                snackbarState.showSnackbar(err.message)
                return
            }

            val msg = if ("taxPayerTypeID" in err.errors) {
                context.getString(R.string.err_only_founders_can_registr)
            } else {
                context.getString(R.string.err_only_company_can_registr)
            }

            snackbarState.showSnackbar(msg)
        }
        is Success -> {
            // Set before onNavigate, so the id is already in the view model when navigation runs.
            viewModel.regContext.value = state.contextUuid

            onNavigate()
        }
    }
}
