package app.auth.navigation

import androidx.appcompat.app.AppCompatActivity

import app.inn.input.AppUtils

/**
 * Opens the support Telegram link; does nothing when no activity is available.
 */
class OpenTelegramAction(private val activity: AppCompatActivity?) : () -> Unit {
    override fun invoke() {
        if (activity != null) AppUtils.openUrl(activity, "https://t.me/example_team")
    }
}
