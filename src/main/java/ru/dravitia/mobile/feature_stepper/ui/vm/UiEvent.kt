/*
 * Events for the upload steps: an error text, LoadMore, or a step advance that records whether it
 * was automatic.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

sealed class UiEvent {
    data class Error(val error: String) : UiEvent()
    data object LoadMore : UiEvent()
    data class LaunchNext(val auto: Boolean) : UiEvent()
}
