/*
 * Maps a legal-entity step result to the onResult callback or to a snackbar error. The callback
 * gets an automatic or manual flag and the view model's args.
 */
package app.screens

import ui.sheet.ErrorSnackbarState
import ui.sheet.show
import android.content.Context
import app.config.WorkmanType
import app.forms.NextStepResult
import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

/**
 * Обрабатывает результат завершения шага юр. лица и выполняет навигацию.
 * НЕ изменяет [viewModel] — только читает [JuristicViewModel.args].
 */
suspend fun JuristicEffect(
    event: NextStepResult,
    viewModel: JuristicViewModel,
    snackbarState: ErrorSnackbarState,
    context: Context,
    onResult: (isAuto: Boolean, workmanType: WorkmanType) -> Unit,
) {
    when (event) {
        is NextStepResult.NextStepAuto ->
            onResult(true, viewModel.args)

        is NextStepResult.NextStepManual ->
            onResult(false, viewModel.args)

        is NextStepResult.ErrorResult ->
            if (event.error.errors.isEmpty()) {
                // With an empty errors list the error's own message is shown; any entries in that
                // list lead to the generic string resource instead.
                snackbarState.show(event.error.message)
            } else {
                snackbarState.show(context.getString(R.string.error_incorrect_filed))
            }
    }
}
