/*
 * Forwards Timber log calls to Crashlytics as one text line each, skipping verbose output.
 */
package logging

import android.util.Log
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LogBufferTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE) return
        var tagString = ""
        // For example, DEBUG with tag "Net" and message "ok" gives "D/Net: ok"; other priorities
        // such as ASSERT leave the letter empty.
        when (priority) {
            Log.DEBUG -> tagString = "D"
            Log.ERROR -> tagString = "E"
            Log.WARN -> tagString = "W"
            Log.INFO -> tagString = "I"
        }
        FirebaseCrashlytics.getInstance().log("$tagString/$tag: $message")
    }
}
