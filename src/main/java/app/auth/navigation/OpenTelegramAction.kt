/*
 * Invoking it opens the fixed Telegram link through openUrl; with a null activity it does nothing.
 */
package app.auth.navigation

import androidx.appcompat.app.AppCompatActivity

import app.workman.details.openUrl

class OpenTelegramAction(private val activity: AppCompatActivity?) : () -> Unit {
    override fun invoke() {
        if (activity != null) activity.openUrl("https://t.me/example_team")
    }
}
