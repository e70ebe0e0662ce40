/*
 * Shows the worker's bank requisites from the profile and changes them with an SMS code. A helper
 * opens the requisites, types an account, picks a bank from the BIK suggestions and confirms. One
 * test completes the change and reads the values back. The other submits a short account and
 * checks both the field error and that nothing reached the backend.
 */
package ru.dravitia.mobile.profile

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToLog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.enterCode
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.auth.user
import ru.dravitia.mobile.click
import ru.dravitia.mobile.pin.HOME
import ru.dravitia.mobile.pin.signedIn
import ru.dravitia.mobile.pin.waitForScreen
import ru.dravitia.mobile.stepper.typeAndWait
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText

/** The bank requisites seen from the profile and changed with the SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class RequisitesTest {
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The requisites entry is found by its card text and scrolled into view before clicking.
     */
    private fun openRequisites() {
        val item = compose.text(R.string.main_card_subscription)
        compose.waitForText(item, 15_000)
        compose.onNodeWithText(item).performScrollTo().performClick()
    }

    /**
     * Runs the flow up to confirmation. Only the account number varies between the tests.
     */
    private fun submitAccount(account: String) {
        compose.waitForScreen(HOME)
        compose.click(compose.text(R.string.nav_item_profile))
        openRequisites()
        compose.click(compose.text(R.string.profile_requisites_change))
        compose.type(compose.text(R.string.checking_account), account)
        // A 7-digit BIK prefix is typed, and the helper waits for the suggestions that match it.
        compose.typeAndWait(compose.text(R.string.bik_bank_suggestion), "0445250")
        // Picking the suggestion fills in the bank's full BIK and name.
        compose.click("Банк \"Московский кредит\"")
        compose.click(compose.text(R.string.confirm).uppercase())
    }

    @Test
    fun requisitesChangedWithABankFromTheSuggestionsAndTheCode() {
        // A 20-digit account passes the length check.
        submitAccount("40817810099910004312")
        compose.enterCode(Backend.CODE)
        compose.click(compose.text(R.string.profile_requisites_done))
        openRequisites()
        compose.waitForText("40817810099910004312")
        // The full 9-digit BIK comes from the suggestion, not from the 7 typed digits.
        compose.waitForText("044525002")
        compose.waitForText("Банк \"Московский кредит\"")
    }

    @Test
    fun shortAccountIsRefusedUnderItsFieldAndNothingIsSaved() {
        // This 10-digit account fails the 20-digit rule.
        submitAccount("4081781009")
        compose.waitForText("Номер счёта должен состоять из 20 цифр")
        val workman = backend.user("79990001122")!!["wm"].asJsonObject
        // takeUnless maps a JSON null to null, so a missing field and an explicit null both count
        // as nothing saved.
        assertEquals(null, workman["accountNumber"]?.takeUnless { it.isJsonNull })
    }
}
