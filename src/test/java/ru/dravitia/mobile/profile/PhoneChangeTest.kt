/*
 * Changes the signed-in worker's phone number from the profile editor and checks the result on the
 * backend. A shared helper walks from home to the editor, types the new number and enters a code.
 * One test gives the backend's issued code and expects success. The other gives a different code
 * and expects the error and no user under the new number.
 */
package ru.dravitia.mobile.profile

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText

/** The phone number changed from the profile editor with the SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class PhoneChangeTest {
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Runs the whole flow up to the code. Only the code differs between the tests, so the tests
     * differ only in what they assert afterwards.
     */
    private fun enterNewNumberAndCode(code: String) {
        compose.waitForScreen(HOME)
        compose.click(compose.text(R.string.nav_item_profile))
        compose.click(compose.text(R.string.profile_edit))
        compose.click(compose.text(R.string.profile_edit_phone_change))
        // The field is found by its visible label, and the number is typed without a plus sign.
        compose.type("Новый номер", "79005554433")
        compose.click("Продолжить")
        compose.enterCode(code)
    }

    @Test
    fun phoneChangedWithTheIssuedCode() {
        // Backend.CODE is the code the backend accepts, so the change goes through.
        enterNewNumberAndCode(Backend.CODE)
        compose.waitForText("Номер телефона изменён")
        // The backend now holds a user under the new number.
        assertNotNull(backend.user("79005554433"))
    }

    @Test
    fun wrongCodeShowsItsError() {
        // Any code other than the issued one should be refused.
        enterNewNumberAndCode("9999")
        compose.waitForText("Неверный код")
        // Nothing is stored under the new number, so the phone stayed as it was.
        assertEquals(null, backend.user("79005554433"))
    }
}
