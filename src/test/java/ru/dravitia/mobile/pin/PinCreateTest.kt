/*
 * Robolectric tests of setting a PIN from the profile of a signed-in user who has none.
 * CleanStores runs signedIn before the activity starts, against the same Backend object the first
 * rule exposes. createPinFromProfile goes home, opens the profile, scrolls to the end, taps the
 * PIN item and types the PIN twice on PIN_ENTER. Results are read from the stored PIN, the
 * biometric flag and the screen routes the app logs.
 */
package ru.dravitia.mobile.pin

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * A signed-in user without a PIN sets one from the profile (typed, then confirmed); the
 * app goes on home with the PIN stored, by way of the biometric offer when the device has biometrics.
 */
private const val BIOMETRIC_OFFER = "pin/proposeBiometric"

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class PinCreateTest {
    /**
     * Held in a field so signedIn(backend) and the rule share one server.
     */
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * firstEntry defaults to pin, so the confirmation matches unless a test passes something else.
     */
    private fun createPinFromProfile(pin: String, firstEntry: String = pin) {
        compose.waitForScreen(HOME)
        compose.click(compose.text(R.string.nav_item_profile))
        compose.waitForText(compose.text(R.string.biometric_enable_desc_short_disabled), 15_000)
        // To the end of the profile, where its bottom padding lifts the items above the bottom bar.
        compose.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
        // Tapping this item must open PIN_ENTER, where the first entry and the confirmation are
        // typed in turn.
        compose.onNodeWithText(compose.text(R.string.biometric_enable_desc_short_disabled)).performClick()
        compose.waitForScreen(PIN_ENTER)
        compose.typePin(firstEntry)
        compose.typePin(pin)
    }

    @Test
    fun newPinIsStoredAndTheAppGoesHome() {
        createPinFromProfile("1357")
        compose.waitForScreen(HOME)
        assertEquals("1357", storedPin())
        // With no device biometrics set, the offer route must never appear among the logged
        // screens.
        assertFalse(BIOMETRIC_OFFER in screens())
    }

    @Test
    fun aFifthDigitTappedWhileTheFirstEntryIsTakenDoesNotConfirmIt() {
        // The confirmation differs from the first entry, so no PIN may be stored.
        createPinFromProfile("2468", firstEntry = "13579")
        // A five-digit first entry against a four-digit confirmation leaves no PIN stored and the
        // app still on PIN_ENTER.
        assertNull(storedPin())
        assertEquals(PIN_ENTER, screens().last())
    }

    @Test
    fun biometricsOfferedAfterTheNewPinAndTurnedOn() {
        // Set before the flow starts, so biometrics already count as available when the PIN is
        // done.
        deviceBiometrics(true)
        createPinFromProfile("1357")
        compose.waitForScreen(BIOMETRIC_OFFER)
        compose.click(compose.text(R.string.cd_enable_passbook).uppercase())
        compose.waitForScreen(HOME)
        assertEquals("1357", storedPin())
        // The flag is polled rather than read once.
        compose.waitFor { biometricsOn() }
    }
}
