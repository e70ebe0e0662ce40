/*
 * Error snackbar host: screens call showSnackbar on the shared state, and this host draws each
 * message in the error colours.
 */
package ui.sheet

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable

/**
 * Host for the messages of the given state, drawn as snackbars in the theme's error colour.
 */
@Composable
fun ErrorSnackbar(state: ErrorSnackbarState) {
    // The content lambda replaces the default snackbar, so the colours are read from the theme
    // when it draws.
    SnackbarHost(hostState = state) { data ->
        Snackbar(
            snackbarData = data,
            backgroundColor = MaterialTheme.colors.error,
            contentColor = MaterialTheme.colors.onError,
        )
    }
}
