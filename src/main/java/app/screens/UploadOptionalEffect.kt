/*
 * Handles one next-step result. Auto and manual results pass their flag with the currently
 * selected type, which may be null. An error result suspends while a snackbar shows all its error
 * text.
 */
package app.screens

import androidx.compose.material.SnackbarHostState
import app.forms.NextStepResult
import app.config.WorkmanType
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel

suspend fun UploadOptionalEffect(
    event: NextStepResult,
    onResult: (auto: Boolean, type: WorkmanType?) -> Unit,
    viewModel: UploadOptionalViewModel,
    repository: SnackbarHostState
) {
    when (event) {
        is NextStepResult.NextStepAuto -> onResult.invoke(true, viewModel.selectedType.value)
        is NextStepResult.NextStepManual -> onResult.invoke(false, viewModel.selectedType.value)
        is NextStepResult.ErrorResult -> {
            repository.showSnackbar(event.error.getAllErrors())
        }
    }
}
