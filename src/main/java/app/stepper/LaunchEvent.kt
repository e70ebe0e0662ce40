/*
 * Events sent on RegistryStartViewModel's eventChannel; Error carries the failure text shown to
 * the user.
 */
package app.stepper

sealed class LaunchEvent {
    data object LaunchStepper : LaunchEvent()
    data object LaunchForm : LaunchEvent()
    data class Error(val error: String) : LaunchEvent()
}
