/*
 * Emits LaunchNext with auto = false when the current uploadState has documents valid for
 * workmanType, and LoadMore otherwise.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

suspend fun UploadRequiredViewModel.onNextStepClick() {
    val state = uploadState.value
    if (state.hasValidDocuments(workmanType)) {
        events.emit(UiEvent.LaunchNext(auto = false))
        return
    }
    events.emit(UiEvent.LoadMore)
}
