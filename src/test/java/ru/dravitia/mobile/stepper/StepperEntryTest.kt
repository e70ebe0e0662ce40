/*
 * Signs in through the app's real start flow against the Backend rule and checks which stepper
 * route startup opens for a new worker, for a worker registered with a registry context, and for a
 * draft created from the registry. It also holds the shared helpers (logIn, typeAndWait,
 * awaitQuiet, registryUser, PHONE, STEP_1) that UploadTest uses too. CleanStores has no seed here,
 * so each test starts signed out and logIn walks the welcome, phone and code screens. Results are
 * read back from the backend's user record by phone.
 */
package ru.dravitia.mobile.stepper

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.ComposeRule
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.enterCode
import ru.dravitia.mobile.auth.registerUser
import ru.dravitia.mobile.auth.state
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.auth.user
import ru.dravitia.mobile.click
import ru.dravitia.mobile.pin.waitForScreen
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.waitGone

/** Startup's stepper branches: a worker who signs in reaches the step startup picks for them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class StepperEntryTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun newWorkerPicksAnInnFromSuggestionsAndAWrongChecksumIsRefused() {
        // The worker exists only on the backend at this point, and the app learns of it through
        // logIn.
        backend.registerUser(PHONE, "Иван")
        compose.logIn()
        compose.waitForScreen(STEP_1)
        // The screen loads the unsaved step, whose answer (an empty form) resets the type and the INN, and nothing on
        // the screen tells when it has come: pick and type again (a lookup starts on a changed INN only) until the
        // picked type's suggestions show. Each try gives the lookup time to answer, as typing again cancels it.
        compose.waitFor(60_000) {
            compose.click("ООО")
            compose.type(compose.text(R.string.data_type_inn), "")
            compose.typeAndWait(compose.text(R.string.data_type_inn), "7701")
            // runCatching turns an 8-second timeout into false, so waitFor runs another try until
            // its 60-second limit.
            runCatching { compose.waitForText("ООО \"Ромашка\"", 8_000) }.isSuccess
        }
        compose.click("ООО \"Ромашка\"")
        // Picking the suggestion fills the editable INN field with the company's full number.
        compose.waitFor { innField("7701234560") }

        // Changing the last digit from 0 to 1 breaks the checksum, and the suggestion list goes
        // away with the valid number.
        compose.typeAndWait(compose.text(R.string.data_type_inn), "7701234561")
        compose.waitGone("Ромашка")
        // The button is matched by its label in capitals, as it is shown.
        compose.click(compose.text(R.string.received_at_ytd).uppercase())
        compose.waitForText("Неверное контрольное число ИНН")
        // The refused INN keeps the app on step 1 and saves nothing, so the steps array stays
        // empty.
        assertEquals(STEP_1, ru.dravitia.mobile.pin.screens().last())
        assertEquals(0, backend.user(PHONE)!!.getAsJsonArray("steps").size())
    }

    @Test
    fun registryWorkerRejectsTheInviteAndGoesToStep1() {
        backend.registryUser(PHONE)
        compose.logIn()
        compose.waitForScreen("stepper/workman/registry/start")
        compose.click(compose.text(R.string.btn_reject).uppercase())
        compose.waitForScreen(STEP_1)
        // Rejecting the invite clears the preRegistered flag on the backend.
        assertFalse(backend.user(PHONE)!!["preRegistered"].asBoolean)
    }

    @Test
    fun registryWorkerAcceptsTheInviteAndSavesTheWholeRecordAfterAFieldError() {
        backend.registryUser(PHONE)
        compose.logIn()
        compose.waitForScreen("stepper/workman/registry/start")
        compose.click(compose.text(R.string.action_accept).uppercase())
        compose.waitForScreen("stepper/workman/registry/form?popBack={popBack}")
        // The INN given in registryUser's registration context shows prefilled on the form.
        compose.waitForText("500100732259")
        compose.type(compose.text(R.string.personal_data_last_name), "Петров")
        compose.type(compose.text(R.string.personal_data_first_name), "Пётр")
        compose.type(compose.text(R.string.email), "petr@")
        compose.saveForm()
        compose.waitForText("Некорректный адрес электронной почты")
        // The field error must not also raise the general server-error message.
        compose.waitGone(compose.text(R.string.server_error))

        compose.type(compose.text(R.string.email), "petr@example.ru")
        compose.saveForm()
        compose.waitForScreen("stepper/workman/success")
        val workman = backend.user(PHONE)!!.toString()
        // A save that succeeds stores the typed names and e-mail and puts the record into
        // MODERATION.
        assertTrue(workman.contains("Петров") && workman.contains("petr@example.ru") && workman.contains("MODERATION"))
    }

    @Test
    fun draftWorkerMadeFromTheRegistryContinuesAtStep1() {
        // The token that registryUser returns authorizes this direct call, which turns the
        // registry worker into a draft before the app signs in.
        backend.call("POST", "open-api/v1/workman/create-from-registry", null, backend.registryUser(PHONE))
        compose.logIn()
        compose.waitForScreen(STEP_1)
    }

    private fun ComposeRule.saveForm() =
        onNode(hasClickAction() and hasText(text(R.string.workman_form_next), ignoreCase = true)).performScrollTo().performClick()

    /**
     * Returns true when any node that accepts text input currently holds value, which is how the
     * filled INN field is found.
     */
    private fun innField(value: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(value)).fetchSemanticsNodes().isNotEmpty()
}

/** Welcome -> login -> the phone -> the issued code. */
fun ComposeRule.logIn() {
    // These are the welcome screen's action, then the phone field, then the button that requests
    // the code, which is Backend.CODE.
    click(text(R.string.third_action))
    type(text(R.string.environment_body_text), PHONE)
    click(text(R.string.enter))
    enterCode(Backend.CODE)
}

/** Types, then lets the suggestion lookups' one-second pause pass. */
fun ComposeRule.typeAndWait(label: String, value: String) {
    type(label, value)
    // 1100 ms covers the one-second pause with 100 ms to spare, so the lookup has been sent when
    // this returns.
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
}

/**
 * Waits until the app has no call to the stand-in in flight (this wait's own reads aside), running the app's main
 * thread between reads so that a call which an answer leads to (step 1's load after the steps' count) is sent.
 */
fun Backend.awaitQuiet() {
    // Each state() read is itself a request that reqNo counts.
    var last = state()["reqNo"].asInt
    while (true) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(300)
        val now = state()["reqNo"].asInt
        // If last is 10 and the only new request is this read, now is 11 and the wait ends; if the
        // app made two calls meanwhile, now is 13, which becomes the new last, and the loop goes
        // round again.
        if (now == last + 1) return
        last = now
    }
}

/** A worker found in the registry: registered with a registration context (SMZ and a valid INN). */
fun Backend.registryUser(phone: String): String {
    // The context's uuid is later handed to register as contextUuid, which ties the new worker to
    // this SMZ type and INN.
    val ctx = JsonParser.parseString(post("open-api/v1/auth/registration-context", """{"type":"WORKMAN","taxPayerType":"SMZ","inn":"500100732259"}"""))
    // exists 0 requests a code for a number that is not registered yet, and register then accepts
    // Backend.CODE.
    post("open-api/v1/auth/send-otp", """{"phoneNumber":"$phone","exists":0}""")
    return JsonParser.parseString(post("open-api/v1/auth/register",
        """{"name":"Пётр","phoneNumber":"$phone","code":"${Backend.CODE}","contextUuid":"${ctx.asJsonObject["uuid"].asString}"}"""))
        .asJsonObject["accessToken"].asString
}

/**
 * UploadTest also uses this phone, through logIn and registerUser.
 */
const val PHONE = "79001112233"
/**
 * This is the route pattern that waitForScreen compares against, placeholders included.
 */
const val STEP_1 = "stepper/workman/1?autoSkip={autoSkip}"
