/*
 * Builds a system document-picker request limited to the given MIME types and turns its reply into
 * the chosen document's Uri, or null when the result code is not RESULT_OK or the reply has no
 * data; no synchronous answer is offered.
 */
package activity.result.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class OpenDocumentContract : ResultContract<Array<String>, Uri?>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        return intent?.data
    }

    override fun getSynchronousResult(context: ComponentActivity, input: Array<String>): SynchronousResult<Uri?>? {
        return null
    }
}
