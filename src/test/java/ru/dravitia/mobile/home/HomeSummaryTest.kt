/*
 * Tests of the home summary's counters and the unread badge. Each test creates a workman and data
 * through the API and backend stubs, logs in with logIn, and waits for label-and-count pairs
 * through row. row needs one node to hold both the title and the count, so a label and its number
 * must share a merged node. The second test checks that the received-documents counter agrees with
 * the list its tab shows.
 */
package ru.dravitia.mobile.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/** The summary's job and document counters and the bottom bar's unread badge show what the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class HomeSummaryTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    private fun row(title: String, count: String) =
        compose.onAllNodes(hasText(title) and hasText(count)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun countersShowTheJobsByCategoryAndShowAllRevealsTheEmptyOnes() {
        val token = backend.workmanToken("79001234501")
        // Two offers only started and a third also finished give 2 in category c, 1 in category e
        // and 3 in all.
        repeat(2) { backend.offer(token, "Покраска $it", listOf("start-execution")) }
        backend.offer(token, "Уборка", listOf("start-execution", "finish-execution"))
        // The offers' own notifications are read; two new ones make the unread count.
        backend.call("POST", "open-api/v1/notifications/read-all", null, token)
        // Two new unread notifications, so the badge must read 2.
        repeat(2) { backend.post("__stub/notifications?phone=79001234501", """{"type":"NTJobInviteCreate"}""") }
        compose.logIn("79001234501")
        compose.waitFor(15_000) { row(compose.text(R.string.nav_item_notifications), "2") }
        compose.waitFor(15_000) { row(compose.text(R.string.category_job_title_c), "2") }
        compose.waitFor { row(compose.text(R.string.workman_jobs_total_title), "3") }
        compose.waitFor { row(compose.text(R.string.category_job_title_e), "1") }
        // A self-employed worker sees only the categories that hold jobs, until he asks for all.
        check(!row(compose.text(R.string.category_job_title_d), "0"))
        // The actions_api_open control reveals every category, including the empty ones.
        compose.click(compose.text(R.string.actions_api_open))
        compose.waitForText(compose.text(R.string.category_job_title_d))
        // Once all are shown, the empty category g appears with 0.
        compose.waitFor { row(compose.text(R.string.category_job_title_g), "0") }
    }

    @Test
    fun theReceivedDocumentsCounterCountsWhatItsTabLists() {
        val token = backend.workmanToken("79001234507")
        // The two seeded documents stay SUBMITTED; the added one, opened elsewhere, becomes RECEIVED.
        val uuid = JsonParser.parseString(backend.post("__stub/edo/documents?phone=79001234507"))
            .asJsonObject["uuid"].asString
        // A GET with the workman's token is the "opened elsewhere" that moves the added document
        // to RECEIVED.
        backend.call("GET", "api/documents/$uuid", null, token)
        compose.logIn("79001234507")
        // 3 is the two seeded documents plus the added one, so the counter counts every state its
        // tab lists.
        compose.waitFor(15_000) { row(compose.text(R.string.home_documents_received), "3") }
        compose.click(compose.text(R.string.home_documents_received))
        // Each counted document must also appear in the tab's list.
        listOf("Договор оказания услуг", "Акт выполненных работ", "Договор на подпись").forEach { compose.waitForText(it, 15_000) }
    }
}
