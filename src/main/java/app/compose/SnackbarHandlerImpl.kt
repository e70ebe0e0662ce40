/*
 * Shows snackbars through a SnackbarHostState. Each request is launched in the given scope,
 * because SnackbarHostState.showSnackbar suspends until the snackbar is dismissed or acted on.
 */
package app.compose

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SnackbarHandlerImpl(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : SnackbarHandler {
    override fun showSnackbar(message: String, actionLabel: String?, duration: SnackbarDuration) {
        scope.launch { snackbarHostState.showSnackbar(message, actionLabel, duration) }
    }
}
