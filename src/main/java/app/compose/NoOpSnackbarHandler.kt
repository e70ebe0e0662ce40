/*
 * A SnackbarHandler that ignores every request, used as the fallback.
 */
package app.compose

import androidx.compose.material.SnackbarDuration

internal class NoOpSnackbarHandler : SnackbarHandler {
    override fun showSnackbar(message: String, actionLabel: String?, duration: SnackbarDuration) {}
}
