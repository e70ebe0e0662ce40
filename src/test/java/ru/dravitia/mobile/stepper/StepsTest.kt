/*
 * Drives steps 3 to 6 of the workman stepper and its final submit, each test opening
 * WorkmanNavGraph at one step's route instead of walking the whole flow. Setup saves earlier steps
 * on the backend through put(), and show() replaces the activity's content with a NavHost that
 * jumps from a blank start route to the step. Each test then fills fields, picks server
 * suggestions and submits, checking the next screen's title together with the worker record the
 * backend keeps under wm for PHONE_SIGNED_IN. The stores rule is built with signedIn(backend)
 * before the activity starts.
 */
package ru.dravitia.mobile.stepper

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.datastore.preferences.core.edit
import app.workman.navigation.WorkmanNavGraph
import auth.tokens.TokenDataStore
import auth.tokens.tokenDataStore
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.registerUser
import ru.dravitia.mobile.auth.storedAccessToken
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.auth.user
import ru.dravitia.mobile.click
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.pin.signedIn
import ru.dravitia.mobile.text

/**
 * Steps 3 to 6, the final submit and where it leads of the stepper, each opened at its own step as
 * the step before hands over to it (the upload screen that leads to step 2 is not in the build
 * yet), in the stepper's own graph (WorkmanNavGraph) under a snackbar host, as the app's root
 * screen has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class StepsTest {
    /**
     * Held in a plain field as well, so signedIn(backend) below receives the same instance that
     * becomes the rule.
     */
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    /**
     * Initialized after backend, so signedIn gets an already built Backend; order 1 sets it up
     * after the backend rule and before the activity.
     */
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun legalEntityWithAnAddressFromSuggestionsGoesOnToStep5() {
        openStep3WithOgrnAndKpp()
        compose.type(compose.text(R.string.label_company_name), "Ромашка")
        // The address is then picked by the suggestion's exact text, and that formatted text is
        // what the backend is expected to store.
        compose.typeAndWait(compose.text(R.string.label_legal_address), "Казань Мира 7")
        compose.click("г Казань, ул Мира, д 7")
        submit(R.string.button_submit)
        compose.waitForText(compose.text(R.string.title_workman))
        // Read back from the f object of the worker's wm record, showing the suggestion's text was
        // saved as the legal address.
        assertEquals("г Казань, ул Мира, д 7", wm()["f"].asJsonObject["legalAddress"].asString)
    }

    @Test
    fun legalEntityWithoutACompanyNameShowsTheNameError() {
        openStep3WithOgrnAndKpp()
        submit(R.string.button_submit)
        // Only the company name is left empty, so its error is the one expected.
        compose.waitForText("Укажите название организации")
    }

    @Test
    fun identityDocumentsWithAnAddressFromSuggestionsGoOnToStep5() {
        // The route's query gives the tax type and citizenship the step is opened with.
        show("stepper/workman/4?autoSkip=false&taxType=SMZ&citizenship=RUS")
        compose.type(compose.text(R.string.workman_passport_series), "4510")
        compose.type(compose.text(R.string.workman_passport_number), "123456")
        // The date field is found by its first text match and scrolled into view before the click,
        // which opens a platform DatePickerDialog.
        compose.onAllNodesWithText(compose.text(R.string.workman_passport_date), substring = true).onFirst().performScrollTo().performClick()
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months count from 0, so 4 is May and the saved date is 2015-05-15.
            updateDate(2015, 4, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.type(compose.text(R.string.workman_passport_issuer_code), "770-001")
        compose.type(compose.text(R.string.workman_passport_issued_by), "ОВД Тверского района")
        compose.typeAndWait(compose.text(R.string.workman_registration_address), "Москва Ленина 5")
        compose.click("г Москва, ул Ленина, д 5")
        submit(R.string.next)
        compose.waitForText(compose.text(R.string.title_workman))
        assertEquals("г Москва, ул Ленина, д 5", wm()["f"].asJsonObject["registrationAddress"].asString)
        assertEquals("2015-05-15", wm()["f"].asJsonObject["passportDate"].asString)
    }

    @Test
    fun paymentDetailsWithABankFromSuggestionsGoOnToStep6() {
        show("stepper/workman/5?autoSkip=false&taxType=SMZ&citizenship=RUS")
        compose.typeAndWait(compose.text(R.string.label_bikOfYourBank), "0445")
        compose.click("Банк \"Московский кредит\"")
        // Picking the suggestion fills the full nine-digit BIK from the four digits typed.
        compose.waitForText("044525002")
        compose.type(compose.text(R.string.label_hint), "40817810099910004312")
        submit(R.string.label_save)
        compose.waitForText(compose.text(R.string.workman_toolbar_subtitle))
        assertEquals("044525002", wm()["bankBik"].asString)
    }

    @Test
    fun aBikTheServerRefusesShowsItsErrorUnderTheTypedBik() {
        show("stepper/workman/5?autoSkip=false&taxType=SMZ&citizenship=RUS")
        // Plain type, no suggestion picked: the four typed digits are submitted as they are, and
        // the server's length error is expected under the field.
        compose.type(compose.text(R.string.label_bikOfYourBank), "0445")
        compose.type(compose.text(R.string.label_hint), "40817810099910004312")
        submit(R.string.label_save)
        compose.waitForText("БИК должен состоять из 9 цифр")
    }

    @Test
    fun trustedCustomersSavedThenTheFinalSubmitShowsSuccess() {
        // Steps 1, 2, 5 and 6 are saved before step 6 opens; step 6 lists account 1 among its
        // trusted accounts.
        put(1, """{"taxPayerTypeID":"SMZ","inn":"500100732259"}""")
        put(2, """{"lastName":"Пинов","firstName":"Пётр","birthDate":"1990-05-15"}""")
        put(5, """{"accountNumber":"40817810099910004312","bankBik":"044525002"}""")
        put(6, """{"contractAccounts":[],"trustedAccounts":[1]}""")
        show("stepper/workman/6?autoSkip=false&taxType=SMZ&citizenship=RUS")
        compose.waitForText("Северный склад")
        // The label is formatted with an empty argument and trimmed, leaving its fixed part to
        // match as a substring.
        compose.onNode(hasClickAction() and hasText(compose.text(R.string.workman_bank_accounts_checkbox_label, "").trim(), substring = true)).performClick()
        // The save button is tapped without scrolling to it first.
        submit(R.string.label_save, scroll = false)
        compose.waitForText(compose.text(R.string.local__proceed_title))
        assertEquals("MODERATION", wm()["state"].asString)
        // The final submit moves the worker to MODERATION and records a contract relation.
        assertTrue(backend.user(PHONE_SIGNED_IN)!!["rels"].toString().contains("\"contract\":true"))
    }

    @Test
    fun aCustomerWhoInvitedTheWorkerShowsOnStep6AndTheTrustChoiceIsSaved() {
        // An invite link is made for account 3; its key ties the newly registered user to that
        // account.
        val key = JsonParser.parseString(backend.post("__stub/invite-links?accountId=3")).asJsonObject["key"].asString
        val access = backend.registerUser(PHONE_INVITED, "Ирина Зуева", key)["accessToken"].asString
        // The invited user's token replaces the stored one, so the screen acts as that user.
        runBlocking { compose.activity.tokenDataStore.edit { it[TokenDataStore.ACCESS_TOKEN_KEY] = access } }
        show("stepper/workman/6?autoSkip=false&taxType=SMZ&citizenship=RUS")
        compose.waitForText("Чистый город")
        compose.onNode(hasClickAction() and hasText(compose.text(R.string.workman_trusted_accounts_checkbox_label, "").trim(), substring = true)).performClick()
        submit(R.string.label_save, scroll = false)
        // The checkbox click is expected to leave the saved relation with trusted false.
        compose.waitFor { backend.user(PHONE_INVITED)!!["rels"].toString().contains("\"trusted\":false") }
    }

    @Test
    fun aRefusedFinalSubmitShowsItsReasonThenTheFailureScreen() {
        // No earlier step was saved here, so the final submit is refused: its reason shows, then
        // the failure screen, and the state stays ACTIVE.
        show("stepper/workman/6?autoSkip=false&taxType=SMZ&citizenship=RUS")
        submit(R.string.label_save, scroll = false)
        compose.waitForText("Не заполнены шаги анкеты")
        compose.waitForText(compose.text(R.string.title_ndv_success_screen))
        assertEquals("ACTIVE", wm()["state"].asString)
    }

    /** Step 3 of an OOO worker whose step 1 is saved, with its OGRN and KPP typed in. */
    private fun openStep3WithOgrnAndKpp() {
        // Step 1 is saved with taxpayer type OOO before step 3 opens with taxType=OOO.
        put(1, """{"taxPayerTypeID":"OOO","inn":"7701234560"}""")
        show("stepper/workman/3?autoSkip=false&taxType=OOO")
        compose.type(compose.text(R.string.label_ogrn), "1027700132195")
        compose.type(compose.text(R.string.label_kpp), "770101001")
    }

    /** Saves step [n] on the stand-in as the signed-in worker. */
    private fun put(n: Int, json: String) = backend.call("PUT", "open-api/v1/workman-steps/$n", json, storedAccessToken())

    /**
     * The wm object of the signed-in worker's record; the !! fails the test if the backend has no
     * such user.
     */
    private fun wm() = backend.user(PHONE_SIGNED_IN)!!.getAsJsonObject("wm")

    /**
     * The match ignores case and needs a click action, so a button drawn in capitals still matches
     * its label; performScrollTo runs unless scroll is false.
     */
    private fun submit(label: Int, scroll: Boolean = true) =
        compose.onNode(hasClickAction() and hasText(compose.text(label), ignoreCase = true)).apply { if (scroll) performScrollTo() }.performClick()

    /** The stepper's own graph, opened at [route] from a blank first screen, under a snackbar host. */
    private fun show(route: String) {
        // setContent runs on the UI thread and replaces MainActivity's content with the stepper
        // graph alone.
        compose.activity.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                val snackbar = remember { SnackbarHostState() }
                // Scaffold hosts the SnackbarHostState that WorkmanNavGraph is given.
                Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { NavHost(nav, "start") {
                    // The start destination navigates once on first composition, so the step opens
                    // on top of a blank screen.
                    composable("start") { LaunchedEffect(Unit) { nav.navigate(route) } }
                    // WorkmanNavGraph returns a builder function, which is applied to this
                    // NavHost's graph builder; the four empty lambdas are its remaining arguments.
                    WorkmanNavGraph(snackbar, nav, {}, {}, {}, {})(this)
                } }
            }
        }
    }
}

/**
 * Phones by which the backend's user records are looked up: the signed-in worker here, the invited
 * one below.
 */
private const val PHONE_SIGNED_IN = "79990001122"
private const val PHONE_INVITED = "79990003344"
