/*
 * Robolectric tests of the finances screen and the tax debt. Each test gets a workman token,
 * builds paid offers through the API and backend stub calls, then logs in through the UI.
 * paidOffer runs an offer up to the customer's accepted result, signs its act with the workman's
 * token and has the customer pay, optionally on a given date. That date decides the month and year
 * the income falls in. openFinances finds the summary's month card by its formatted income, so the
 * expected amount must match what the payments add up to.
 */
package ru.dravitia.mobile.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.contract.formatPrice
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
import ru.dravitia.mobile.waitForText
import java.time.LocalDate

/** The finances screen from the summary's month card: a year's report, and a span with no years; the tax debt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class FinancesTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /** An offer done, its act signed and paid by the customer (on [date], else now). */
    private fun paidOffer(token: String, title: String, date: LocalDate? = null) {
        val offer = backend.offer(token, title, listOf("start-execution", "finish-execution"), listOf("accept-result"))
        // The act's id is read from the backend's offer record, where it exists once the steps
        // above have run.
        val act = backend.state().getAsJsonObject("offers").getAsJsonObject("$offer")["actDocId"].asInt
        backend.call("POST", "open-api/v1/job-documents/$act/sign", null, token)
        // The date is appended only when given, using LocalDate's ISO text (YYYY-MM-DD); without
        // it the payment is dated now.
        backend.post("__stub/customer/offers/$offer/pay" + (date?.let { "?date=$it" } ?: ""))
    }

    private fun openFinances(monthIncome: Float) =
        compose.click(compose.text(R.string.home_finances_income_card_amount, formatPrice(monthIncome)))

    @Test
    fun aYearsReportShowsItsTotal() {
        val token = backend.workmanToken("79001234504")
        val year = LocalDate.now().year
        paidOffer(token, "Ремонт")
        paidOffer(token, "Покраска", LocalDate.of(year, 1, 1))
        compose.logIn("79001234504")
        // Each offer pays 1500. The first is paid now and the second on January 1 of this year. In
        // January both fall in the current month, giving 3000; otherwise only 1500 does.
        openFinances(if (LocalDate.now().monthValue == 1) 3000f else 1500f)
        compose.waitForText("$year", 15_000)
        // Both payments fall in this year, so the year's total is 3000 in any month.
        compose.waitForText(formatPrice(3000f), 15_000)
    }

    @Test
    fun aSpanWithNoYearsShowsTheEmptyScreen() {
        val token = backend.workmanToken("79001234505")
        // A payment dated after today makes the span start after it ends.
        paidOffer(token, "Ремонт", LocalDate.now().plusYears(1).withDayOfYear(1))
        compose.logIn("79001234505")
        // Nothing was paid this month, so the card shows zero.
        openFinances(0f)
        compose.click("Статистика")
        compose.waitForText("Доходы")
        // No node mentions the current year, which means the screen lists no years.
        check(compose.onAllNodesWithText("${LocalDate.now().year}", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPastDueTaxShowsOnTheHomeDebtCardAndTheTaxTab() {
        val token = backend.workmanToken("79001234508")
        // Paid two months ago: its tax fell due on the 28th of last month.
        paidOffer(token, "Ремонт", LocalDate.now().minusMonths(2).withDayOfMonth(1))
        compose.logIn("79001234508")
        // The debt card is identified by its balance label once home's data arrives.
        compose.waitForText(compose.text(R.string.taxpayer_balance_label), 15_000)
        // Clicking the debt amount opens the tax tab, which shows the same amount under amount
        // due.
        compose.click(formatPrice(90f))
        compose.waitForText(compose.text(R.string.finances_taxpayer_amount_due), 15_000)
        compose.waitForText(formatPrice(90f))
    }
}
