package gms

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.compose.RegisterSystemReceiver
import app.logging.Logger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import referrer.MessageSink

/**
 * Listens for the SMS code through the SMS Retriever: while the calling screen is shown, the
 * retriever is started and every retrieved message's text goes to the screen's callback.
 */
class MessageSinkImpl : MessageSink {
    @Composable
    override fun setContent(content: (String) -> Unit) {
        val context = LocalContext.current
        LaunchedEffect(context) {
            SmsRetriever.getClient(context).startSmsRetriever()
                .addOnFailureListener { Logger.e(it) }
        }
        // The retriever's broadcast comes from Play services, so the receiver is exported and only
        // takes it from a sender holding Play services' permission.
        RegisterSystemReceiver(SmsRetriever.SMS_RETRIEVED_ACTION, exported = true, permission = SmsRetriever.SEND_PERMISSION) { intent ->
            val extras = intent.extras ?: return@RegisterSystemReceiver
            val status = if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable(SmsRetriever.EXTRA_STATUS)
            }
            if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let(content)
            }
        }
    }
}
