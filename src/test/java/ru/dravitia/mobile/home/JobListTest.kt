/*
 * Robolectric UI tests of the workman's job list, driven through MainActivity against the Backend
 * rule. The rules run in a fixed order. Backend comes first so offers can be seeded, CleanStores
 * resets local stores next, and the compose rule starts the activity last. Each test seeds offers
 * with workmanToken and offer, logs in with logIn and opens a category from the summary. It then
 * checks either paging and tab filtering or the bulk signing of acts, reading results back from
 * backend.state(). Texts come from string resources through text, so they follow the ru locale set
 * in Config.
 */
package ru.dravitia.mobile.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.state
import ru.dravitia.mobile.click
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.waitGone

/** The jobs of a category from the summary, paged, by status tab; acts signed in bulk. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class JobListTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * True when at least one node's text contains text as a substring. It fetches nodes instead of
     * asserting, so it can sit inside waitFor conditions and return false without throwing.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits for the title, then clicks the node that both has it and is selectable, so the status
     * tab is picked rather than some other text with the same title.
     */
    private fun tab(title: String) {
        compose.waitForText(title)
        compose.onNode(hasText(title) and isSelectable()).performClick()
    }

    @Test
    fun allJobsPagePastTheFirstPageAndAStatusTabFilters() {
        val token = backend.workmanToken("79001234502")
        backend.offer(token, "Монтаж", listOf("start-execution"))
        // Twenty-six offers with no actions, formatted with two digits so they run "Заказ №01" to
        // "Заказ №26". With "Монтаж" that makes 27 jobs, more than one page.
        for (i in 1..26) backend.offer(token, "Заказ №%02d".format(i), emptyList())
        compose.logIn("79001234502")
        compose.click(compose.text(R.string.workman_jobs_total_title))
        // Newer offers show first, so number 26 showing means the first page has loaded.
        compose.waitForText("Заказ №26", 15_000)
        // The oldest offer comes last, on the second page of 25.
        compose.waitFor(15_000) {
            // The last node with a scroll-to-index action is taken as the job list; the node count
            // is read again on every pass of waitFor.
            val lists = compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes()
            // Each pass scrolls to the top, then to index 26, the 27th item. That second scroll
            // sits in runCatching because it throws while the list holds fewer items, and the pass
            // just repeats until "Заказ №01" is shown.
            compose.onAllNodes(hasScrollToIndexAction())[lists.size - 1].performScrollToIndex(0)
            runCatching { compose.onAllNodes(hasScrollToIndexAction())[lists.size - 1].performScrollToIndex(26) }
            shown("Заказ №01")
        }
        // Only "Монтаж" was given start-execution, so the in-work tab must list it and none of the
        // numbered offers, which have no actions.
        tab(compose.text(R.string.finances_job_list_tab_in_work))
        compose.waitForText("Монтаж")
        compose.waitFor { !shown("Заказ №") }
    }

    @Test
    fun actsSignedInBulkLeaveTheSignTab() {
        val token = backend.workmanToken("79001234503")
        // Two offers, "Акт 0" and "Акт 1", are taken through start and finish of execution and
        // then accept-result. The third test shows this leaves an offer in ACT_REQUIRED.
        repeat(2) { backend.offer(token, "Акт $it", listOf("start-execution", "finish-execution"), listOf("accept-result")) }
        compose.logIn("79001234503")
        compose.click(compose.text(R.string.category_job_title_f))
        compose.waitForText("Акт 1", 15_000)
        // Labels are uppercased to match the buttons' text. The first button picks every act and
        // the second signs the picked ones.
        compose.click(compose.text(R.string.str_action_sing_all).uppercase())
        compose.click(compose.text(R.string.str_action_sing_selected).uppercase())
        // all is also true over an empty offers object. Here both seeded offers must read
        // ACT_SIGNED, so both acts were signed in one go.
        compose.waitFor(15_000) { backend.state().getAsJsonObject("offers").entrySet().all { it.value.asJsonObject["state"].asString == "ACT_SIGNED" } }
        compose.waitForText(compose.text(R.string.do_more_ask))
        // The snackbar's end takes the pager to all jobs; the sign tab, shown again, reloads.
        compose.waitGone(compose.text(R.string.do_more_ask))
        // The first signed act opens the feedback sheet over the list; it is closed unanswered.
        compose.waitForText(compose.text(R.string.feedback_description))
        androidx.test.espresso.Espresso.pressBack()
        // The tab titled finances_job_list_tab_payment is opened after the sheet closes, and the
        // signed acts must no longer be listed there.
        tab(compose.text(R.string.finances_job_list_tab_payment))
        compose.waitGone("Акт 1")
        // waitGone already covered "Акт 1", so "Акт 0" is checked at once without waiting.
        assertTrue(compose.onAllNodes(hasText("Акт 0")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun anActUnpickedByItsSwitchIsLeftOutOfTheSigning() {
        val token = backend.workmanToken("79001234506")
        // Three acts in ACT_REQUIRED; offers keeps their ids in the order 0, 1, 2.
        val offers = (0..2).map { backend.offer(token, "Акт $it", listOf("start-execution", "finish-execution"), listOf("accept-result")) }
        compose.logIn("79001234506")
        compose.click(compose.text(R.string.category_job_title_f))
        compose.waitForText("Акт 2", 15_000)
        val selected = compose.text(R.string.str_action_sing_selected).uppercase()
        compose.click(compose.text(R.string.str_action_sing_all).uppercase())
        // Sign-all selects all three. The wait needs one node carrying both the selected-label
        // text and the count 3 as whole texts.
        compose.waitFor { compose.onAllNodes(hasText(selected) and hasText("3")).fetchSemanticsNodes().isNotEmpty() }
        // Only the switch inside "Акт 1"'s row is tapped, which unpicks it and drops the count on
        // the button to 2.
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("Акт 1"))).performClick()
        compose.waitFor { compose.onAllNodes(hasText(selected) and hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        compose.click(selected)
        // Looks an offer up by its id, used as the key in the backend's offers object, and returns
        // its state string.
        val state = { id: Int -> backend.state().getAsJsonObject("offers").getAsJsonObject("$id")["state"].asString }
        compose.waitFor(15_000) { state(offers[0]) == "ACT_SIGNED" && state(offers[2]) == "ACT_SIGNED" }
        // Read only after both picked offers are ACT_SIGNED. The unpicked one must still be
        // ACT_REQUIRED, so signing left it out.
        assertEquals("ACT_REQUIRED", state(offers[1]))
    }
}
