/*
 * Checks Play for an app update and, when an immediate update is allowed, starts that flow on the
 * given activity. Progress is reported through the callback as UpdateState values. A failure or
 * cancellation of either the info task or the flow task reports NoUpdates. appUpdateManager must
 * be assigned before onUpdateState runs.
 */
package platform.gms

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.startup.AppUpdateResultReference
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import app.logging.Logger.Companion.log
import referrer.UpdateCallback
import referrer.UpdateState.NoUpdates
import referrer.UpdateState.UpdateDone
import referrer.UpdateState.UpdateRejected
import referrer.UpdateState.UpdateStarted

class AppUpdateServiceImpl : UpdateCallback {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager

    override fun onUpdateState(activity: AppCompatActivity, callback: AppUpdateResultReference) {
        appUpdateManager.appUpdateInfo.apply {
            addOnFailureListener { callback(NoUpdates) }
            addOnCanceledListener { callback(NoUpdates) }
            addOnSuccessListener { info ->
                if (info.updateAvailability() == UPDATE_AVAILABLE) {
                    log("Update available, checking if immediate is allowed...")
                    // Only the IMMEDIATE type is handled. An available update that does not allow
                    // IMMEDIATE ends in NoUpdates.
                    if (info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(IMMEDIATE).build())) {
                        log("Update available, immediate allowed, starting update flow...")
                        // UpdateStarted is sent before the flow begins. The callback therefore
                        // gets a second state afterwards: UpdateDone, UpdateRejected or NoUpdates.
                        callback(UpdateStarted)
                        appUpdateManager.startUpdateFlow(
                            info, activity, AppUpdateOptions.newBuilder(IMMEDIATE).build()
                        ).apply {
                            addOnFailureListener { callback(NoUpdates) }
                            addOnCanceledListener { callback(NoUpdates) }
                            addOnSuccessListener { result ->
                                when (result) {
                                    Activity.RESULT_OK -> callback(UpdateDone)
                                    Activity.RESULT_CANCELED -> callback(UpdateRejected)
                                    else -> callback(NoUpdates)
                                }
                            }
                        }
                    } else {
                        log("Update available, immediate IS NOT ALLOWED, NoUpdates")
                        callback(NoUpdates)
                    }
                } else {
                    log("No updates available...")
                    callback(NoUpdates)
                }
            }
        }
    }
}
