/*
 * Asks for a set of runtime permissions and reports a permission-to-granted map.
 * getSynchronousResult answers without any UI when the list is empty or every permission is
 * already held; otherwise it returns null, the intent from createIntent carries the full list, and
 * parseResult reads the names and grant codes back from the reply.
 */
package activity.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        // One missing permission is enough to return null, so permissions that are already granted
        // are requested again along with the rest.
        input.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return null
            }

        }
        val results: Map<String, Boolean> = input.associateBy({ it }, { true })
        return SynchronousResult(results)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }

        val resultPermissions = intent?.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent?.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || resultPermissions == null) {
            return emptyMap()
        }

        // zip stops at the shorter list, so extra names or codes are dropped; e.g. names [A, B]
        // with codes [GRANTED, DENIED] give {A=true, B=false}.
        val merged: List<Pair<String, Boolean>> = grantResults
            .map { it == PackageManager.PERMISSION_GRANTED }
            .zip(resultPermissions.filterNotNull()) { a, b -> Pair(b, a) }

        return merged.toMap()
    }
}
