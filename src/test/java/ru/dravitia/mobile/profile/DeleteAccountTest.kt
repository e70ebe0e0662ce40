/*
 * Deletes the signed-in worker's account through the profile screen and checks that the app lands
 * on the welcome screen and that the backend no longer has the worker. The test scrolls to the
 * delete entry, confirms the warning, waits out the sheet's countdown and confirms again, then
 * enters the SMS code. The three rules set up the backend, the signed-in stores and the activity,
 * in that order.
 */
package ru.dravitia.mobile.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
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
import ru.dravitia.mobile.auth.enterCode
import ru.dravitia.mobile.auth.user
import ru.dravitia.mobile.click
import ru.dravitia.mobile.pin.HOME
import ru.dravitia.mobile.pin.signedIn
import ru.dravitia.mobile.pin.waitForScreen
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/** The account deleted after the warning, its countdown and the SMS code; the app is back at welcome. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class DeleteAccountTest {
    /**
     * Kept in a private val so the test can query the backend after the flow, and exposed again
     * below as the outermost rule.
     */
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    /**
     * Order 1 runs inside the backend rule, so signedIn can seed the stores against a running
     * backend before the activity starts.
     */
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    /**
     * Order 2 is innermost, so MainActivity launches only after the backend and the signed-in
     * stores are ready.
     */
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun accountDeletedWithTheCodeAndWelcomeShows() {
        compose.waitForScreen(HOME)
        compose.click(compose.text(R.string.nav_item_profile))
        compose.waitForText(compose.text(R.string.delete_profile), 15_000)
        // Scrolling the one scrollable node by 10 000 px down goes past any profile length and
        // leaves the delete entry at the bottom in view.
        compose.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
        compose.onNodeWithText(compose.text(R.string.delete_profile)).performClick()
        // Buttons are matched by the upper-case form of the string.
        val delete = compose.text(R.string.common_delete).uppercase()
        // The hidden sheet's button is composed too: the warning's own button comes first.
        compose.onAllNodesWithText(delete).onFirst().performClick()
        // The sheet's button counts down before it turns into a second delete button.
        compose.waitForText(compose.text(R.string.profile_delete_sheet_btn_title, 5).uppercase())
        // Once the countdown from 5 ends, two nodes carry the delete text: the warning's and the
        // sheet's.
        compose.waitFor { compose.onAllNodesWithText(delete).fetchSemanticsNodes().size == 2 }
        // The last match is the sheet's button, because the warning's own button comes first.
        compose.onAllNodesWithText(delete).onLast().performClick()
        compose.enterCode(Backend.CODE)
        // The welcome screen is recognised by the third_action text.
        compose.waitForText(compose.text(R.string.third_action), 15_000)
        // The worker's number no longer resolves to a user.
        assertNull(backend.user("79990001122"))
    }
}
