/*
 * Binds PaymentsViewModel to the shared WorkmanScreen form and turns its events into navigation or
 * snackbar messages. Form values, field errors and BIK suggestions are read from the model's state
 * on each recomposition, and submitting calls onNextStepClick on the model.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.compose.composableCollect
import app.config.WorkmanType
import app.forms.NextStepResult
import app.stepper.onNextStepClick
import app.ui.workman.WorkmanScreen
import ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel
import ui.sheet.ErrorSnackbarState
import ui.sheet.show

/**
 * Step 5: the payment details form (card, BIK with bank suggestions, account); a saved or already
 * done step goes on through [onResult], errors show in the snackbar.
 */
@Composable
internal fun PaymentsScreen(
    navController: NavController,
    onHelpClick: () -> Unit,
    onResult: (isAutomatic: Boolean, workmanType: WorkmanType) -> Unit,
    snackbarHost: ErrorSnackbarState,
) {
    val context = LocalContext.current
    val model = hiltViewModel<PaymentsViewModel>()
    // Both success events pass model.args as the workman type and differ only in the isAutomatic
    // flag. An error without field errors shows its own message; an error with field errors shows
    // the generic server error string instead.
    model.uiEvents.composableCollect { event ->
        when (event) {
            is NextStepResult.NextStepAuto -> onResult(true, model.args)
            is NextStepResult.NextStepManual -> onResult(false, model.args)
            is NextStepResult.ErrorResult ->
                if (event.error.errors.isEmpty()) snackbarHost.show(event.error.message)
                else snackbarHost.show(context.getString(R.string.server_error))
        }
    }
    // isSmz receives the inverse of loading, not a status value.
    WorkmanScreen(
        onBackPressed = { navController.popBackStack() },
        isSmz = !model.loading.value,
        workmanType = model.args,
        fieldState = model.paymentForm.value,
        fieldError = model.paymentDetailsForm.value,
        bikSuggestions = model.suggestions.value,
        onHelpClick = onHelpClick,
        onSubmitClick = model::onNextStepClick,
        showSubmitButton = true,
    )
}
