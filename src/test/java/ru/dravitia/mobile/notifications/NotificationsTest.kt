/*
 * Checks the notifications tab of a logged-in workman: the unread badge on the tab, paging of the
 * list, read-all, the text each notification type renders and where tapping an item leads. Each
 * test first marks the workman's earlier notifications read, then posts new ones through the
 * backend's __stub endpoints so the badge counts only those, then logs in and reads the screen.
 * The helpers test presence by fetching semantics nodes instead of asserting, so they can sit
 * inside waitFor polling loops.
 */
package ru.dravitia.mobile.notifications

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.espresso.Espresso.pressBack
import com.google.gson.JsonParser
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

/** The notifications and the opening of an item: the notifications tab's list, paged, and where its items lead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class NotificationsTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Substring matching, so a rendered line that wraps the text in more words still counts.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * True when one node's text holds both the tab's label and the count, so badge("27") needs 27
     * on the tab itself, not elsewhere on screen.
     */
    private fun badge(count: String) = compose.onAllNodes(hasText(compose.text(R.string.nav_item_notifications)) and hasText(count))
        .fetchSemanticsNodes().isNotEmpty()

    /**
     * Posts one notification of the given type, with no resource, for that phone.
     */
    private fun notify(phone: String, type: String) = backend.post("__stub/notifications?phone=$phone", """{"type":"$type"}""")

    /** A workman whose earlier notifications are read; returns his token. */
    private fun workman(phone: String) = backend.workmanToken(phone).also {
        // Marking all read with the workman's own token means the badge later counts only the
        // notifications the test posts afterwards.
        backend.call("POST", "open-api/v1/notifications/read-all", null, it)
    }

    @Test
    fun theListPagesPastThePageOfTwentyFiveAndAnInviteOpensItsJob() {
        workman(PHONE)
        // Newest first: the FNS notice is the 27th, on the second page; the invite's comes last.
        notify(PHONE, "NOWorkmanRequisitesChangedByFnsData")
        repeat(25) { notify(PHONE, "NOWorkmanAccept") }
        // The job id comes from the JSON reply and serves both the invite and the expected invite
        // text.
        val job = JsonParser.parseString(backend.post("__stub/jobs", """{"title":"Покраска забора","budget":"5000"}"""))
            .asJsonObject["id"].asInt
        backend.post("__stub/invites", """{"jobId":"$job","phone":"$PHONE"}""")
        compose.logIn(PHONE)
        // One FNS notice, 25 accept notices and one invite make 27 unread.
        compose.waitFor(15_000) { badge("27") }
        compose.click(compose.text(R.string.nav_item_notifications))
        val invite = compose.text(R.string.notification_job_invite_create, job)
        compose.waitForText(invite, 15_000)
        // Each poll tries to scroll to index 26, the last of 27 items; runCatching swallows the
        // failure while the list is not there yet, and the loop ends once the text expected for
        // the FNS notice shows.
        compose.waitFor(15_000) {
            runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(26) }
            shown(compose.text(R.string.notification_message_access_denied))
        }
        // Back to the top, where the newest item, the invite, sits.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        compose.click(invite)
        compose.waitForText("Покраска забора", 15_000)
        pressBack()
        // Opening the invite marks it read: 27 − 1 = 26.
        compose.waitFor(15_000) { badge("26") }
    }

    @Test
    fun readAllClearsTheBadgeAndTheFnsNoticeOpensTheProfile() {
        workman(PHONE)
        notify(PHONE, "NOWorkmanRequisitesChangedByFnsData")
        notify(PHONE, "NOWorkmanAccept")
        compose.logIn(PHONE)
        // The two notices posted above give a badge of 2.
        compose.waitFor(15_000) { badge("2") }
        compose.click(compose.text(R.string.nav_item_notifications))
        compose.click(compose.text(R.string.notifications_read_all))
        // The test waits for the read-all button to vanish before checking that the badge no
        // longer reads 2.
        compose.waitGone(compose.text(R.string.notifications_read_all))
        compose.waitFor { !badge("2") }
        // The FNS notice is found by its access-denied text and is expected to open the profile
        // edit screen.
        compose.click(compose.text(R.string.notification_message_access_denied))
        compose.waitForText(compose.text(R.string.profile_edit), 15_000)
    }

    @Test
    fun documentExpiryNoticesNameTheirDocuments() {
        workman(PHONE)
        // Notices carrying a resource are posted as raw JSON so their documents lists can be
        // given.
        backend.post("__stub/notifications?phone=$PHONE",
            """{"type":"NOWorkmanDocumentExpiring","resource":{"documents":[{"key":"patentDueDate","expiringType":"WEEK"}]}}""")
        backend.post("__stub/notifications?phone=$PHONE",
            """{"type":"NOWorkmanDocumentExpired","resource":{"documents":[{"label":"Полис 123","type":"OSAGO"},{"type":"MEDICAL"}]}}""")
        // This notice also carries a workman object, whose name the expected text below uses
        // twice.
        backend.post("__stub/notifications?phone=$PHONE", """{"type":"NOEmployeeDocumentExpiring","resource":{"documents":
            [{"type":"PASSPORT","code":"EMPLOYEE_DOCUMENT_INFO_EXPIRING_2_WEEKS"}],"workman":{"id":7,"name":"Пётр Орлов","taxpayerTypeID":{"id":"SMZ"}}}}""")
        compose.logIn(PHONE)
        // Once in many runs on a busy machine the list hadn't shown after the tab's first tap: the tab is tapped again.
        compose.waitFor(45_000) {
            // Each poll taps the tab again and then waits up to 15 000 ms, so the 45 000 ms budget
            // allows about three tries; runCatching turns a timed-out inner wait into false.
            compose.onNodeWithContentDescription(compose.text(R.string.nav_item_notifications)).performClick()
            runCatching { compose.waitForText(compose.text(R.string.rnotification_workman_docment_expring_week, "Срок действия патента"), 15_000) }.isSuccess
        }
        // The expired notice has a line per document; one sent without a label is named in general terms.
        compose.waitForText(compose.text(R.string.feature_notification_notification_workman_docs_expired_osago, "Полис 123"))
        compose.waitForText(compose.text(R.string.feature_notification_notification_workman_docs_expired_med,
            compose.text(R.string.document_label_unknown)))
        // The document type and the workman's name fill the pattern, the name for two of its
        // placeholders.
        compose.waitForText(compose.text(R.string.employee_document_info_pattern_expiring_2_weeks, "Паспорт", "Пётр Орлов", "Пётр Орлов"))
    }

    @Test
    fun anOffersNoticesAndAPublishedReviewsNoticeNameTheJobAndTheWorker() {
        // The offer is made with the token that workman() returns and two step names; the three
        // offer texts below each name the job's title.
        backend.offer(workman(PHONE), "Сборка стеллажей", listOf("start-execution", "finish-execution"))
        backend.post("__stub/notifications?phone=$PHONE", """{"type":"NOWorkmanReviewPublish","resource":{"id":4,
            "job":{"id":1,"title":"Сборка стеллажей","state":{},"budgetMaxPrice":1000},"workman":{"id":7,"name":"Пётр Орлов",
            "taxpayerTypeID":{"id":"SMZ"}},"rates":{"quality":5,"civility":5,"price":5,"punctuality":5},"content":"Быстро","author":{"id":2}}}""")
        compose.logIn(PHONE)
        compose.click(compose.text(R.string.nav_item_notifications))
        // The review notice is expected to name the worker from its workman object.
        compose.waitForText(compose.text(R.string.notification_message_workman_review_publish, "Пётр Орлов"), 15_000)
        compose.waitForText(compose.text(R.string.notification_job_offer_create, "Сборка стеллажей"))
        compose.waitForText(compose.text(R.string.notification_message_job_offer_start_execution, "Сборка стеллажей"))
        compose.waitForText(compose.text(R.string.notification_job_offer_finish_execution, "Сборка стеллажей"))
    }

    private companion object {
        const val PHONE = "79001234518"
    }
}
