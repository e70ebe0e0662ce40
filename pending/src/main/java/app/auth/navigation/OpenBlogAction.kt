package app.auth.navigation

import androidx.appcompat.app.AppCompatActivity

import app.inn.input.AppUtils

/**
 * Opens the blog link; does nothing when no activity is available.
 */
class OpenBlogAction(private val activity: AppCompatActivity?) : () -> Unit {
    override fun invoke() {
        if (activity != null) AppUtils.openUrl(activity, "https://company.example/blog")
    }
}
