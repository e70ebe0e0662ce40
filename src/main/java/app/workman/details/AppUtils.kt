/*
 * Context helpers for screens: one walks context wrappers up to the hosting activity, and one
 * launches a view intent for a link.
 */
package app.workman.details

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity behind a (possibly wrapped) context, or null when the context belongs to none.
 */
fun Context.findActivity(): AppCompatActivity? {
    var current: Context = this
    // Unwraps one layer at a time through baseContext. A context that is not a wrapper ends the
    // walk and gives null.
    while (current is ContextWrapper) {
        if (current is AppCompatActivity) return current
        current = current.baseContext
    }
    return null
}

/**
 * Hands the link to whichever app handles it (browser, store, messenger).
 */
fun Context.openUrl(url: String) {
    // Throws ActivityNotFoundException when no installed app handles the link.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
