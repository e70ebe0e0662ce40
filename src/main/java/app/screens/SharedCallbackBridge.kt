/*
 * Bundles the step 3 view model, snackbar, context and submit callback into a suspend function
 * object, so an event collector can pass each NextStepResult straight to JuristicEffect.
 */
package app.screens

import android.content.Context
import app.config.WorkmanType
import app.forms.NextStepResult
import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel
import ui.sheet.ErrorSnackbarState

/** Step 3's event handler: hands each view model event to [JuristicEffect]. */
class SharedCallbackBridge(
    private val onSubmit: (Boolean, WorkmanType) -> Unit,
    private val viewModel: JuristicViewModel,
    private val snackbar: ErrorSnackbarState,
    private val context: Context,
) : suspend (NextStepResult) -> Unit {
    override suspend fun invoke(event: NextStepResult) = JuristicEffect(event, viewModel, snackbar, context, onSubmit)
}
