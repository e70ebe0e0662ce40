package notification.viewmodel

/**
 * One-off events of the notification list.
 */
sealed class UiEvent {
    /** The notifications changed on the server: the shown list is to be loaded again. */
    data object ShowNotification : UiEvent()
}
