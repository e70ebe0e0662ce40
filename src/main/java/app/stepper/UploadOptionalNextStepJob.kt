/*
 * Emits a manual next-step event without saving or validating anything first.
 */
package app.stepper

import app.forms.NextStepResult
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel

suspend fun UploadOptionalViewModel.uploadOptionalNextStepJob() {
    _eventFlow.emit(NextStepResult.NextStepManual)
}
