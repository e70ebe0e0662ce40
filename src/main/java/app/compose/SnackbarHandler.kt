/*
 * Contract for showing a snackbar; action label and duration are optional.
 */
package app.compose

import androidx.compose.material.SnackbarDuration

interface SnackbarHandler {
    fun showSnackbar(message: String, actionLabel: String? = null, duration: SnackbarDuration = SnackbarDuration.Short)
}
