/*
 * Invoking it opens the fixed blog link through openUrl; with a null activity it does nothing.
 */
package app.auth.navigation

import androidx.appcompat.app.AppCompatActivity

import app.workman.details.openUrl

class OpenBlogAction(private val activity: AppCompatActivity?) : () -> Unit {
    override fun invoke() {
        if (activity != null) activity.openUrl("https://company.example/blog")
    }
}
