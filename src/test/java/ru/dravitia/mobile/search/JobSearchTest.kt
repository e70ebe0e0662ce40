/*
 * Checks the search tab against jobs posted straight to the backend. A worker account is created
 * before each test, and two jobs with different services, budgets and customers are posted. Each
 * test then signs in, opens search, applies a filter or query through the UI and checks which
 * titles appear or vanish. The last test posts 26 jobs to reach a second page of results.
 */
package ru.dravitia.mobile.search

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performImeAction
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.activeWorkman
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.click
import ru.dravitia.mobile.job.PHONE
import ru.dravitia.mobile.job.signIn
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.waitGone

/** The search tab lists the published jobs, a result opens its job, and a service filter narrows the list
 * and clearing the filters widens it again, a budget preset narrows it; a title that matches nothing shows the empty
 * state; the results page past the first page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class JobSearchTest {
    /**
     * The backend is used directly as the outermost rule, so it is up before the stores and the
     * activity.
     */
    @get:Rule(order = 0) val backend = Backend()
    /**
     * No seeding, so the app starts signed out and each test calls signIn.
     */
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Runs inside all three rules, so the worker account exists before any test signs in.
     */
    @Before
    fun workman() = backend.activeWorkman(PHONE)

    private fun searchJobsOfTwoServices() {
        // The painting job has service 5, a budget of 7000 and no customer.
        backend.post("__stub/jobs", """{"title":"Покраска стен","serviceId":"5","budget":"7000"}""")
        // The window-washing job has service 8, a budget of 3000 and customer 3, which the
        // customer filter keeps.
        backend.post("__stub/jobs", """{"title":"Мойка окон в офисе","serviceId":"8","budget":"3000","accountId":"3"}""")
        compose.signIn()
        compose.click(compose.text(R.string.nav_item_search))
        compose.waitForText("Покраска стен")
        compose.waitForText("Мойка окон в офисе")
    }

    @Test
    fun theSearchListsJobsOfSeveralServicesAndOpensOne() {
        searchJobsOfTwoServices()
        compose.click("Покраска стен")
        compose.waitForText(compose.text(R.string.job_screen_title))
    }

    @Test
    fun aServiceFilterNarrowsTheListAndClearingWidensIt() {
        searchJobsOfTwoServices()
        compose.click(compose.text(R.string.filters_screen_title))
        compose.click(compose.text(R.string.jobs_filter_group_choose))
        compose.click("Ремонт и строительство")
        compose.click("Малярные работы")
        compose.click(compose.text(R.string.sheet_apply))
        // Clear-all appears once a filter is chosen. The second apply then runs the filtered
        // search.
        compose.waitForText(compose.text(R.string.sheet_clear_all))
        compose.click(compose.text(R.string.sheet_apply))
        compose.waitGone("Мойка окон в офисе")
        compose.waitForText("Покраска стен")
        // The button counts the filters set: the group and its one service.
        compose.click(compose.text(R.string.jobs_filters_count, 2))
        compose.click(compose.text(R.string.sheet_clear_all))
        compose.click(compose.text(R.string.sheet_apply))
        compose.waitForText("Мойка окон в офисе")
    }

    @Test
    fun aCustomerFilterNarrowsTheListAndItsDeleteIconClearsIt() {
        searchJobsOfTwoServices()
        compose.click(compose.text(R.string.filters_screen_title))
        compose.waitForText(compose.text(R.string.account_list_screen_title))
        // The customer search field is the last text field on the filters screen, and it is
        // focused first by clicking.
        compose.onAllNodes(hasSetTextAction()).onLast().performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Чист")
        // A customer that does not match "Чист" disappears from the list, which shows the list was
        // filtered.
        compose.waitGone("Северный склад")
        compose.click("Чистый город")
        compose.click(compose.text(R.string.sheet_apply))
        // The painting job has no customer, so a customer filter drops it.
        compose.waitGone("Покраска стен")
        compose.waitForText("Мойка окон в офисе")
        // One customer picked makes a count of 1.
        compose.click(compose.text(R.string.jobs_filters_count, 1))
        // The delete icon is found by the clear-all text as its content description.
        compose.onNodeWithContentDescription(compose.text(R.string.sheet_clear_all)).performClick()
        compose.click(compose.text(R.string.sheet_apply))
        compose.waitForText("Покраска стен")
    }

    @Test
    fun aTitleThatMatchesNothingShowsTheEmptyState() {
        searchJobsOfTwoServices()
        compose.type(compose.text(R.string.jobs_search_hint), "Ремонт яхты")
        // The search runs on the keyboard's IME action, not on each keystroke.
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitForText(compose.text(R.string.jobs_empty_title))
    }

    @Test
    fun aBudgetPresetNarrowsTheList() {
        searchJobsOfTwoServices()
        compose.click(compose.text(R.string.filters_screen_title))
        compose.click(compose.text(R.string.filter_budgets_key_all))
        // 7000 falls inside 5000–10000 and is kept, while 3000 falls outside and is dropped.
        compose.click(compose.text(R.string.filter_budgets_key_5000_10000))
        compose.click(compose.text(R.string.sheet_apply))
        compose.waitGone("Мойка окон в офисе")
        compose.waitForText("Покраска стен")
    }

    @Test
    fun theResultsPagePastTheFirstPage() {
        // %02d gives titles from "Заказ №01" to "Заказ №26", so the first page of 25 leaves one
        // job over.
        for (i in 1..26) backend.post("__stub/jobs", """{"title":"Заказ №%02d","budget":"1000"}""".format(i))
        compose.signIn()
        compose.click(compose.text(R.string.nav_item_search))
        // The newest job, №26, shows first.
        compose.waitForText("Заказ №26")
        // The oldest job comes last, on the second page of 25.
        compose.waitFor {
            // Scrolling throws until the second page has loaded, so each failure is caught and
            // retried.
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("Заказ №01")) }.isSuccess
        }
    }
}
