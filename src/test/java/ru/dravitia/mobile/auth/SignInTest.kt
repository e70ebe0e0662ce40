/*
 * Drives sign-in and registration through MainActivity under Robolectric against the Backend rule.
 * Results are checked through on-screen resource texts, the backend's recorded state, the stored
 * access token and the screen-view events logged to FirebaseAnalytics. Each test seeds the
 * backend, walks the welcome screen's actions, enters a code and waits for a route or a token.
 * InviteKeyTest instead seeds the launch options store with an invite key before the activity
 * starts.
 */
package ru.dravitia.mobile.auth

import android.content.Intent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextReplacement
import app.datastore.LaunchOptionsDataStore
import app.inn.InnGenerator
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.ComposeRule
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.click
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/** Sign-in from the welcome screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class SignInTest {
    /**
     * Order 0 makes this the outermost rule, so it is set up before, and torn down after, the
     * stores and the activity.
     */
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    /**
     * Innermost rule: the activity launches only after the backend and the stores rules are set
     * up.
     */
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /** Welcome -> login -> phone sent; the code screen is shown. */
    private fun requestLoginCode(phone: String) {
        compose.click(compose.text(R.string.third_action))
        compose.type(compose.text(R.string.environment_body_text), phone)
        compose.click(compose.text(R.string.enter))
        // The two-step verification title marks the phone as accepted; callers type the code only
        // after it appears.
        compose.waitForText(compose.text(R.string.two_step_verification))
    }

    @Test
    fun logsInWithTheIssuedCodeAndGoesHome() {
        // The phone is made an active workman first, so after the code the app is expected to land
        // on home/my.
        backend.activeWorkman(PHONE)
        requestLoginCode(PHONE)
        compose.enterCode(Backend.CODE)
        // Navigation is checked through the logged screen-view events rather than through what is
        // drawn, for up to 15 000 ms.
        compose.waitFor(15_000) { "home/my" in compose.screenViews() }
        // The !! fails the test with a NullPointerException if no token was stored.
        assertTrue(storedAccessToken()!!.isNotEmpty())
    }

    @Test
    fun emptyPhoneIsRefusedAndWrongCodeShowsItsError() {
        backend.registerUser(PHONE, "Иван")
        compose.click(compose.text(R.string.third_action))
        // Typing an empty string leaves the phone field blank, so the empty-phone error can be
        // reached.
        compose.type(compose.text(R.string.environment_body_text), "")
        compose.click(compose.text(R.string.enter))
        compose.waitForText(compose.text(R.string.err_auth_empty_phone))
        // An empty otps object shows the refused phone never led to a code request on the backend.
        assertEquals(0, backend.state().getAsJsonObject("otps").size())

        // The same screen is reused: the phone now goes into the field that was left empty.
        compose.type(compose.text(R.string.environment_body_text), PHONE)
        compose.click(compose.text(R.string.enter))
        // The test relies on 0000 not being the issued code; the wrong-code text and the missing
        // token then show the login did not happen.
        compose.enterCode("0000")
        compose.waitForText(compose.text(R.string.otp_label_wrong_fallback))
        assertNull(storedAccessToken())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun backspaceInAFilledCodeBoxClearsThatBoxOnly() {
        backend.registerUser(PHONE, "Иван")
        requestLoginCode(PHONE)
        // Every node with a set-text action is taken as one code box, in tree order, so boxes[0]
        // and boxes[1] are the first two boxes.
        val boxes = compose.onAllNodes(hasSetTextAction())
        "12".forEachIndexed { i, digit -> boxes[i].performTextReplacement(digit.toString()) }
        // Clicking focuses the second box, so the key events below are delivered to it.
        boxes[1].performClick()
        // A key's press and release come in separate frames, as on a device.
        boxes[1].performKeyInput { keyDown(Key.Backspace) }
        boxes[1].performKeyInput { keyUp(Key.Backspace) }
        compose.waitForIdle()
        // The second box is emptied while the first keeps its 1, so the backspace did not also
        // clear the box before it.
        boxes[1].assertTextEquals("")
        boxes[0].assertTextEquals("1")
    }

    @Test
    fun registersWithContextNameAndPhoneThenGoesToTheRegistryStep() {
        compose.click(compose.text(R.string.second_action))
        // A generated INN for the SMZ taxpayer type is typed rather than a fixed one.
        compose.type(compose.text(R.string.data_type_inn), InnGenerator.generateInn(RWorkmanTaxpayerType.Id.SMZ))
        // The label's text is uppercased so it matches the label as it is drawn.
        compose.click(compose.text(R.string.received_at_ytd).uppercase())
        compose.type(compose.text(R.string.environment_title), "Пётр")
        compose.type(compose.text(R.string.environment_body_text), PHONE)
        compose.click(compose.text(R.string.common_continue))
        compose.enterCode(Backend.CODE)
        // The stored token marks that registration has finished; only then is the backend's user
        // record read.
        compose.waitFor(15_000) { storedAccessToken() != null }
        val user = backend.user(PHONE)!!
        assertEquals("Пётр", user["name"].asString)
        assertTrue(user["preRegistered"].asBoolean)
        compose.waitFor(15_000) { "stepper/workman/registry/start" in compose.screenViews() }
    }

    @Test
    fun smsRetrieverMessageFillsTheCodeAndLogsIn() {
        backend.activeWorkman(PHONE)
        requestLoginCode(PHONE)
        // Plays the Play services side: a SUCCESS status and a message whose text contains
        // Backend.CODE, sent with SEND_PERMISSION, with nothing typed into the code boxes.
        compose.activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Код для входа: ${Backend.CODE}"), SmsRetriever.SEND_PERMISSION)
        // Reaching home/my without any typing shows the code was taken from the message text and
        // submitted.
        compose.waitFor(15_000) { "home/my" in compose.screenViews() }
    }
}

/** An invite key the stand-in refuses with 409 is dropped when the login screen opens. */
@RunWith(RobolectricTestRunner::class)
class InviteKeyTest {
    @get:Rule(order = 0) val backend = Backend()
    /**
     * The key is written before the activity starts, since this rule's order 1 runs before the
     * compose rule.
     */
    @get:Rule(order = 1) val stores = CleanStores { LaunchOptionsDataStore(this).setInviteKey("INVITE-GONE") }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun inviteKeyRefusedWith409IsDropped() {
        compose.click(compose.text(R.string.third_action))
        compose.waitForText("Ссылка недействительна")
        // runBlocking reads the first value the flow emits; null means the stored key was removed.
        assertNull(runBlocking { LaunchOptionsDataStore(compose.activity).inviteKeyFlow.first() })
    }
}

/**
 * JUnit builds a new test object per test, so each test sharing this phone still gets its own
 * Backend rule instance.
 */
private const val PHONE = "79001234567"

/**
 * Screen classes of every SCREEN_VIEW event in recorded order; each event is a pair of name and
 * parameter Bundle, and a missing Bundle gives null.
 */
private fun ComposeRule.screenViews(): List<String?> = FirebaseAnalytics.getInstance().events
    .filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
    .map { it.second?.getString(FirebaseAnalytics.Param.SCREEN_CLASS) }
