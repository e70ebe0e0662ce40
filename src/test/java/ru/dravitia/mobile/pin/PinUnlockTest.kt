package ru.dravitia.mobile.pin

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import ru.dravitia.mobile.waitFor

/**
 * P2 and S2's PIN branch: a signed-in user whose PIN is stored starts the app (a new process) and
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
        compose.typePin("1111")
        assertEquals(PIN_ENTER, screens().last())
        assertEquals("2580", storedPin())

        compose.typePin("2580")
        compose.waitForScreen(HOME)
        assertEquals("2580", storedPin())
        // One start passes through startup once, and once more after the PIN.
        assertEquals(listOf(STARTUP_ROUTE, PIN_ENTER, STARTUP_ROUTE, HOME), screens())
    }
}

/** P2 with biometrics turned on: the prompt opens by itself and a recognised finger unlocks. */
@RunWith(RobolectricTestRunner::class)
class PinBiometricUnlockTest {
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend, pin = "2580", biometricsOn = true, biometrics = true))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun biometricsUnlock() {
        compose.waitForScreen(PIN_ENTER)
        compose.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitForScreen(HOME)
        assertEquals("2580", storedPin())
    }
}
