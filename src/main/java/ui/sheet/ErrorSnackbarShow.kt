/*
 * Thin wrapper over showSnackbar that suspends until the snackbar is dismissed or its action is
 * pressed.
 */
package ui.sheet

/** The stepper screens' short form of showSnackbar: the message, and an optional action label. */
suspend fun ErrorSnackbarState.show(message: String, action: String? = null) {
    showSnackbar(message, action)
}
