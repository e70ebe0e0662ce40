/*
 * Composition local for the snackbar handler; defaults to a handler that does nothing.
 */
package app.compose

import androidx.compose.runtime.staticCompositionLocalOf

val LocalSnackbarHandler = staticCompositionLocalOf<SnackbarHandler> { NoOpSnackbarHandler() }
