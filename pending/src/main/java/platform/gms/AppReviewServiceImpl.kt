package platform.gms

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.auth.regcontext.awaitTask
import app.auth.regcontext.requestInAppReview
import com.google.android.play.core.review.ReviewManagerFactory
import referrer.UpdateChecker

class AppReviewServiceImpl(context: Context) : UpdateChecker {
    private val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)

    override suspend fun openReviewDialog(activity: AppCompatActivity): Boolean {
        // Any failure in requesting or launching the review flow is swallowed.
        runCatching {
            reviewManager
                .requestInAppReview()
                .let { reviewManager.launchReviewFlow(activity, it).awaitTask() }
        }
        // Returns true whether or not the dialog was shown or the flow succeeded.
        return true
    }
}
