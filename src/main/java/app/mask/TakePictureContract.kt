/*
 * Launches the camera capture intent with the input Uri as its output extra, adds camera-facing
 * extras chosen by SDK_INT, and turns the activity result into true only on RESULT_OK.
 */
package app.mask

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

class TakePictureContract : ActivityResultContract<Uri, Boolean>() {
    /**
     * The SDK ranges cover every version: API 22 through 25 get one extra, 26 and above get two,
     * and anything below 22 falls to else.
     */
    override fun createIntent(
        context: Context, input: Uri
    ): Intent = Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", input).apply {
        // Camera facing extras depend on the Android version
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.LOLLIPOP_MR1..Build.VERSION_CODES.N_MR1 -> {
                putExtra("android.intent.extras.CAMERA_FACING", 0)
            }

            in Build.VERSION_CODES.O..Int.MAX_VALUE                         -> {
                putExtra("android.intent.extras.CAMERA_FACING", 0)
                putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            }

            else                                                            -> {
                putExtra("android.intent.extras.CAMERA_FACING", 1)
            }
        }
    }

    /**
     * Returning null means the contract never answers without launching the camera.
     */
    override fun getSynchronousResult(
        context: Context, input: Uri
    ): SynchronousResult<Boolean>? = null

    /**
     * Only the result code is checked; the returned Intent is not read.
     */
    override fun parseResult(
        resultCode: Int, intent: Intent?
    ): Boolean = resultCode == android.app.Activity.RESULT_OK
}
