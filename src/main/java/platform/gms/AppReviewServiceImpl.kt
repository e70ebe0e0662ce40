/*
 * Asks the Play review manager for a review flow, launches it on the given activity and suspends
 * until both tasks finish. runCatching swallows any failure, and the method returns true either
 * way.
 */
package platform.gms

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.tasks.await
import referrer.UpdateChecker

class AppReviewServiceImpl(context: Context) : UpdateChecker {
    /**
     * Uses the application context when it exists and falls back to the given context otherwise.
     */
    private val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)

    override suspend fun openReviewDialog(activity: AppCompatActivity): Boolean {
        runCatching {
            reviewManager
                .requestReviewFlow().await()
                .let { reviewManager.launchReviewFlow(activity, it).await() }
        }
        return true
    }
}
