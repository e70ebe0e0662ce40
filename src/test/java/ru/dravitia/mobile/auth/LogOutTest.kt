/*
 * Logs an approved workman in through the app's phone and code screens, then logs out from the
 * profile tab. It checks that the welcome screen returns and that the access token is gone from
 * the token store. The rules run in order: Backend first, so its users exist; then CleanStores
 * empties the local stores; then the Compose rule launches MainActivity on top of both. The auth
 * helpers activeWorkman, type and enterCode come from the auth package.
 */
package ru.dravitia.mobile.auth

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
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

/** Log out from the profile tab clears the tokens and returns to welcome. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class LogOutTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun logOutFromTheProfileClearsTokensAndShowsWelcome() {
        // The user must exist on the backend before the first click, because the login request
        // below only succeeds for a phone the backend already holds.
        backend.activeWorkman("79001234567")
        compose.click(compose.text(R.string.third_action))
        compose.type(compose.text(R.string.environment_body_text), "79001234567")
        compose.click(compose.text(R.string.enter))
        compose.enterCode(Backend.CODE)
        compose.click(compose.text(R.string.nav_item_profile))
        // The profile loads its data before the log-out row appears, so this wait allows 15
        // seconds instead of the default.
        compose.waitForText(compose.text(R.string.log_out), 15_000)
        // To the end of the profile, where its bottom padding lifts the button above the bottom bar.
        compose.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
        compose.onNodeWithText(compose.text(R.string.log_out)).performClick()
        // The cancel label marks the confirmation dialog. Its confirm button uses the logout
        // string, which is a different string from the row's log_out.
        compose.waitForText(compose.text(R.string.cancel))
        // Requiring a click action keeps the match on the dialog's button and off any plain text
        // with the same words.
        compose.onNode(hasText(compose.text(R.string.logout)) and hasClickAction()).performClick()
        compose.waitForText(compose.text(R.string.third_action))
        // Polls because the token store may be cleared only after the welcome screen is already
        // showing.
        compose.waitFor { storedAccessToken() == null }
    }
}
