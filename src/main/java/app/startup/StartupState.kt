/*
 * Models the startup screen as a closed set of states. Only Failed carries data, a string resource
 * id for its message.
 */
package app.startup

import androidx.annotation.StringRes

/**
 * What the startup screen shows under the logo: nothing yet, the starting text, the missing
 * resource notice, or a failure message with a retry.
 */
sealed class StartupState {
    data object Initial : StartupState()
    data object Loading : StartupState()
    data object ResourceNotFound : StartupState()
    data class Failed(@StringRes val messageId: Int) : StartupState()
}
