/*
 * Shows a column of three support-contact rows, two opening chat links and one opening an email
 * chooser. Every click first logs an analytics event tagged with its channel, then acts through
 * the hosting activity. When the context has no activity, a click only logs.
 */
package app.chat.bubble

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.data.Analytics
import app.paging.lazy.IconButtonRow
import app.workman.details.findActivity
import app.workman.details.openUrl

object SupportScreen {

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        // Read once during composition, because the click lambdas run outside composition and
        // cannot read LocalContext themselves.
        val context = LocalContext.current
        Column(modifier) {
            IconButtonRow(
                text = stringResource(R.string.whatsapp_support),
                icon = painterResource(R.drawable.ic_social_whatsapp),
                onClick = {
                    logClick("whatsapp")
                    val activity = context.findActivity()
                    if (activity != null) activity.openUrl("https://wa.me/70000000000")
                },
            )
            IconButtonRow(
                text = stringResource(R.string.telegram_support),
                icon = painterResource(R.drawable.ic_social_telegram),
                onClick = {
                    logClick("telegram")
                    val activity = context.findActivity()
                    if (activity != null) activity.openUrl("https://t.me/HelpDeskSampleBot")
                },
            )
            IconButtonRow(
                text = stringResource(R.string.email_support),
                icon = painterResource(R.drawable.ic_email),
                onClick = {
                    logClick("mail")
                    val activity = context.findActivity()
                    if (activity != null) runCatching {
                        val intent = Intent(Intent.ACTION_SENDTO)
                            .setData(Uri.parse("mailto:"))
                            .putExtra(Intent.EXTRA_EMAIL, arrayOf("help@helpdesk.example"))
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_link)))
                    }
                },
            )
        }
    }

    /**
     * Sends a "click_support" event whose "type" parameter names the channel, for example
     * logClick("mail") gives type = mail.
     */
    fun logClick(type: String) {
        Analytics.logEvent(
            eventName = "click_support",
            params = mapOf("type" to type),
        )
    }
}
