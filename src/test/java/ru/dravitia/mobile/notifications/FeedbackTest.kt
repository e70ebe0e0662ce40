/*
 * Checks that signing a first act opens the feedback sheet, and that sending a five-star rating
 * asks for an in-app review. Robolectric puts ShadowReviewManagerFactory in place of
 * ReviewManagerFactory.create, and instrumentedPackages lets it shadow that package. The shadow
 * returns Play's FakeReviewManager and counts review-flow requests in a companion field.
 * CleanStores zeroes that count, so each test starts from 0.
 */
package ru.dravitia.mobile.notifications

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.click
import ru.dravitia.mobile.home.logIn
import ru.dravitia.mobile.home.offer
import ru.dravitia.mobile.home.workmanToken
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.waitGone

/** After the first signed act the feedback sheet opens, and sending it asks Play for the in-app review. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi", shadows = [ShadowReviewManagerFactory::class],
    instrumentedPackages = ["com.google.android.play.core.review"])
class FeedbackTest {
    @get:Rule(order = 0) val backend = Backend()
    /**
     * The count lives in a companion object and so outlives a single test; the block handed to
     * CleanStores zeroes it.
     */
    @get:Rule(order = 1) val stores = CleanStores { ShadowReviewManagerFactory.requests = 0 }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theFirstSignedActOpensTheFeedbackSheetAndSendingItRequestsAReview() {
        val token = backend.workmanToken("79001234519")
        // One offer brought to the point where its act is waiting to be signed.
        backend.offer(token, "Акт", listOf("start-execution", "finish-execution"), listOf("accept-result"))
        compose.logIn("79001234519")
        compose.click(compose.text(R.string.category_job_title_f))
        compose.click(compose.text(R.string.str_action_sing_all).uppercase())
        compose.click(compose.text(R.string.str_action_sing_selected).uppercase())
        compose.waitForText(compose.text(R.string.feedback_description), 20_000)
        // The fifth star, at index 4 among the nodes with the star icon's description, is tapped
        // before send_text.
        compose.onAllNodesWithContentDescription(compose.text(R.string.star_icon))[4].performClick()
        compose.click(compose.text(R.string.send_text).uppercase())
        compose.waitGone(compose.text(R.string.feedback_description))
        // Exactly one review flow must be requested once the sheet has closed.
        compose.waitFor { ShadowReviewManagerFactory.requests == 1 }
    }
}

/** Play's own fake review manager in place of the real one (no Play Store on the host), counting the requests. */
@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        /**
         * Volatile because requestReviewFlow may run off the test thread while waitFor reads the
         * count.
         */
        @Volatile var requests = 0

        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
            override fun requestReviewFlow(): Task<ReviewInfo> = super.requestReviewFlow().also { requests++ }
        }
    }
}
