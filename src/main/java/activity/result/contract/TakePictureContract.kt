/*
 * Asks a camera app to save a photo to the caller-supplied Uri and reports only whether the result
 * code was RESULT_OK; the returned intent is ignored and no synchronous answer is given.
 */
package activity.result.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity

class TakePictureContract : ResultContract<Uri, Boolean>() {
    override fun createIntent(context: ComponentActivity, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun getSynchronousResult(context: ComponentActivity, input: Uri): SynchronousResult<Boolean>? {
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
