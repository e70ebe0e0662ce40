/*
 * Tests of unlocking at startup with a PIN that signedIn stores before the activity starts, and of
 * a job link given before the unlock. Each class has its own CleanStores setup, since the PIN, the
 * biometric flag and the device's biometrics are fixed before launch. PinJobLinkTest launches
 * through StartedWith with a VIEW intent for a job it first creates on the backend. Each test
 * checks the screen routes the app logs, in order.
 */
package ru.dravitia.mobile.pin

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import app.startup.STARTUP_ROUTE
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.StartedWith
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/**
 * Startup's PIN branch: a signed-in user whose PIN is stored starts the app (a new process) and
 * startup asks for the PIN; a wrong one is refused and leaves the stored PIN as it is, the right
 * one (or biometrics, when turned on) unlocks and the app goes on home.
 */
@RunWith(RobolectricTestRunner::class)
class PinUnlockTest {
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend, pin = "2580"))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun wrongPinIsRefusedRightPinUnlocks() {
        compose.waitForScreen(PIN_ENTER)
        // typePin returns once the pad has taken the digits, so the route is read right after
        // without waiting.
        compose.typePin("1111")
        assertEquals(PIN_ENTER, screens().last())
        assertEquals("2580", storedPin())

        compose.typePin("2580")
        compose.waitForScreen(HOME)
        // A correct entry must not rewrite or clear the stored PIN.
        assertEquals("2580", storedPin())
        // One start passes through startup once, and once more after the PIN.
        assertEquals(listOf(STARTUP_ROUTE, PIN_ENTER, STARTUP_ROUTE, HOME), screens())
    }
}

/** The PIN unlock with biometrics turned on: the prompt opens by itself and a recognised finger unlocks. */
@RunWith(RobolectricTestRunner::class)
class PinBiometricUnlockTest {
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend, pin = "2580", biometricsOn = true, biometrics = true))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun biometricsUnlock() {
        compose.waitForScreen(PIN_ENTER)
        // The prompt opens without a tap. It is polled until Robolectric's shadow holds it, then a
        // successful authentication is simulated.
        compose.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitForScreen(HOME)
        assertEquals("2580", storedPin())
    }
}

/** A start by a job's link ({baseUrl}/jobs/{id}) with a stored PIN: startup and the PIN first, then the job over home. */
@RunWith(RobolectricTestRunner::class)
class PinJobLinkTest {
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend, pin = "2580"))
    /**
     * StartedWith takes a block that builds the launch intent, and StartedWith::activity gives the
     * rule the activity it started.
     */
    @get:Rule(order = 2) val compose = AndroidComposeTestRule(StartedWith {
        // The job is created inside the block, so its id exists when the link is built.
        val job = JsonParser.parseString(backend.post("__stub/jobs", """{"title":"Покраска забора","budget":"5000"}""")).asJsonObject["id"]
        // An explicit intent to MainActivity carrying the job's link on backend.url.
        Intent(Intent.ACTION_VIEW, Uri.parse("${backend.url}jobs/$job"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    }, StartedWith::activity)

    @Test
    fun theLinkOpensItsJobAfterThePin() {
        compose.waitForScreen(PIN_ENTER)
        compose.typePin("2580")
        compose.waitForText("Покраска забора")
        // The job route is logged after HOME, so the job opens over home.
        assertEquals(listOf(STARTUP_ROUTE, PIN_ENTER, STARTUP_ROUTE, HOME, "job/root?jobId={jobId}"), screens())
        // Back is sent through the dispatcher on the UI thread, and must lead to HOME.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForScreen(HOME)
    }
}
