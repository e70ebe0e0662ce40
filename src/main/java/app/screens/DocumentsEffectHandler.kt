/*
 * Turns the outcome of the documents step into either a move to the next step or an error
 * snackbar. The caller passes in each result, and this function either calls back or shows a
 * message.
 */
package app.screens

import android.content.Context
import app.config.WorkmanType
import app.forms.NextStepResult
import ui.sheet.show
import ui.sheet.ErrorSnackbarState
import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel

internal suspend fun DocumentsEffectHandler(
    it: NextStepResult,
    onResult: (isTaxFlow: Boolean, workmanType: WorkmanType) -> Unit,
    model: DocumentsViewModel,
    snackbarHost: ErrorSnackbarState,
    context: Context
) {
    // The automatic and manual results differ only in the first flag passed to onResult, and both
    // take their second argument from model.isSaved.
    when (it) {
        is NextStepResult.NextStepAuto -> onResult(true, model.isSaved.value)
        is NextStepResult.NextStepManual -> onResult(false, model.isSaved.value)
        is NextStepResult.ErrorResult ->
            if (it.error.errors.isEmpty()) {
                // An error with an empty errors list shows its own message text.
                snackbarHost.show(it.error.message)
            } else {
                // Any non-empty errors list shows the generic server error string instead of the
                // individual errors.
                snackbarHost.show(context.getString(R.string.server_error))
            }
    }
}
