/*
 * Reacts to each next-step result of the tax type step. NextStepAuto passes true and
 * NextStepManual passes false to onResult, both with the current taxState. Errors are shown in the
 * snackbar.
 */
package app.screens

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.config.WorkmanType
import app.forms.NextStepResult
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

class TaxTypeNavEffect(
    private val onResult: Function2<Boolean, WorkmanType, Unit>,
    private val viewModel: TaxTypeViewModel,
    private val snackbar: SnackbarHostState,
    private val context: Context
) : suspend (NextStepResult) -> Unit {
    override suspend fun invoke(data: NextStepResult) {
        when (data) {
            is NextStepResult.NextStepAuto -> onResult(true, viewModel.taxState.value)
            is NextStepResult.NextStepManual -> onResult(false, viewModel.taxState.value)
            is NextStepResult.ErrorResult -> {
                val errorResponse = data.error
                // With no field errors, the server message is shown. An error on taxPayerTypeID
                // gets its own string resource, and any other field error gets a shared one.
                // showSnackbar suspends until the snackbar is dismissed.
                if (errorResponse.errors.isEmpty()) {
                    snackbar.showSnackbar(errorResponse.message)
                } else if (errorResponse.errors.containsKey("taxPayerTypeID")) {
                    val message = context.getString(2131887060)
                    snackbar.showSnackbar(message)
                } else {
                    val message2 = context.getString(2131887074)
                    snackbar.showSnackbar(message2)
                }
            }
        }
    }
}
