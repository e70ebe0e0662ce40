/*
 * Routes a NextStepResult either to the onResult callback or to an error snackbar. Auto and manual
 * outcomes both pass viewModel.args and differ only in the Boolean flag, which is true for auto.
 * An error never calls onResult.
 */
package app.screens

import android.content.Context
import app.config.WorkmanType
import app.forms.NextStepResult
import app.forms.NextStepResult.NextStepAuto
import app.forms.NextStepResult.NextStepManual
import app.forms.NextStepResult.ErrorResult
import ru.dravitia.mobile.feature_stepper.R
import ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel
import ui.sheet.ErrorSnackbarState
import ui.sheet.show

internal suspend fun ProfileStateCollector(
    result: NextStepResult,
    viewModel: ProfileViewModel,
    snackbarHostState: ErrorSnackbarState,
    context: Context,
    onResult: (Boolean, WorkmanType) -> Unit
) {
    when (result) {
        is NextStepAuto -> onResult(true, viewModel.args)
        is NextStepManual -> onResult(false, viewModel.args)
        is ErrorResult -> {
            val error = result.error
            // The server message is shown only when no details accompany it
            if (error.errors.isEmpty()) {
                snackbarHostState.show(error.message, null)
            } else {
                // A non-empty errors list replaces the server text with the localized generic
                // request error.
                snackbarHostState.show(context.getString(R.string.error_request), null)
            }
        }
    }
}
