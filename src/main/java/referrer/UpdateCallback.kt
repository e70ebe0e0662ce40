/*
 * A single-method interface that is handed an activity and an update result.
 */
package referrer

import androidx.appcompat.app.AppCompatActivity
import app.startup.AppUpdateResultReference

fun interface UpdateCallback {
    fun onUpdateState(activity: AppCompatActivity, updateResult: AppUpdateResultReference)
}
