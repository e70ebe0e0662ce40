/*
 * Launch outcome: Navigate holds a StartupDestination, and ShowError holds the string resource id
 * of the message.
 */
package startup.model

import androidx.annotation.StringRes

/**
 * What StartupUseCase decided at launch: go to a first destination, or show the error screen with
 * a message (no network, server error) and a retry.
 */
sealed class StartupAction {
    data class Navigate(val destination: StartupDestination) : StartupAction()
    data class ShowError(@StringRes val messageId: Int) : StartupAction()
}
