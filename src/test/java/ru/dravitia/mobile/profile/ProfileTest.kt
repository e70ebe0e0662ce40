/*
 * Drives the signed-in worker's profile tab. The tests cover refreshing, editing name and city,
 * binding and unbinding the tax service, uploading a camera avatar, showing worker details and
 * opening the about screen. Each test opens the profile first and then checks both the screen and
 * the worker's record on the backend. The camera test feeds a generated PNG through Robolectric
 * shadows in place of a real camera.
 */
package ru.dravitia.mobile.profile

import android.app.Activity
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.storedAccessToken
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.auth.user
import ru.dravitia.mobile.click
import ru.dravitia.mobile.pin.HOME
import ru.dravitia.mobile.pin.signedIn
import ru.dravitia.mobile.pin.waitForScreen
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/** The profile tab of a signed-in worker, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class ProfileTest {
    /**
     * Kept private so the tests can read and change the worker's record on the backend directly.
     */
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /** signedIn's worker, as the stand-in holds it. */
    private fun me() = backend.user("79990001122")!!

    /**
     * Waiting for the worker's full name shows that the profile has loaded, not just that the tab
     * is selected.
     */
    private fun openProfile() {
        compose.waitForScreen(HOME)
        compose.click(compose.text(R.string.nav_item_profile))
        compose.waitForText("Пётр Пинов", 15_000)
    }

    /**
     * Scrolls the one scrollable node 10 000 px down to reach the last items.
     */
    private fun scrollToEnd() =
        compose.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }

    @Test
    fun pullToRefreshShowsTheNameChangedOnTheServer() {
        openProfile()
        // Renames the worker on the server with the stored access token, behind the app's back, so
        // only a refresh can show the new name.
        backend.call("PUT", "open-api/v1/me", """{"name":"Павел Новиков"}""", storedAccessToken())
        // A pull while the opening reload still runs is dropped, so pull again until the name shows.
        compose.waitFor(15_000) {
            compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
            compose.waitForIdle()
            // runCatching turns a 2-second timeout into false, so the outer 15-second waitFor
            // pulls again rather than failing.
            runCatching { compose.waitForText("Павел Новиков", 2_000) }.isSuccess
        }
    }

    @Test
    fun nameAndCityEditedAreSaved() {
        openProfile()
        compose.click(compose.text(R.string.profile_edit))
        compose.type(compose.text(R.string.personal_data_first_name), "Павел")
        // Typing a prefix brings up suggestions. Казань is then picked from them rather than
        // typed.
        compose.type(compose.text(R.string.profile_edit_city), "Каз")
        compose.click("Казань")
        compose.click(compose.text(R.string.profile_edit_btn_back))
        compose.waitForText("Павел", 15_000)
        // Polls the backend, because the save can finish after the screen already shows the name.
        compose.waitFor(15_000) { me()["name"].asString == "Павел" }
        // The city picked from the suggestions is stored as id 3.
        assertEquals(3, me()["cityId"].asInt)
    }

    @Test
    fun taxServiceBoundAndUnbound() {
        openProfile()
        val bind = compose.text(R.string.profile_smz_button_grant_access).uppercase()
        compose.waitForText(bind, 15_000)
        // performScrollTo brings the button into view first, since it may sit below the fold.
        compose.onNodeWithText(bind).performScrollTo().performClick()
        compose.waitForText("ОТВЯЗАТЬ")
        // Binding sets the worker's smzStatus to OK on the backend.
        assertEquals("OK", me()["wm"].asJsonObject["smzStatus"].asString)
        compose.onNodeWithText("ОТВЯЗАТЬ").performScrollTo().performClick()
        compose.waitForText(bind)
        // Unbinding sets smzStatus back to NOACCESS.
        assertEquals("NOACCESS", me()["wm"].asJsonObject["smzStatus"].asString)
    }

    @Test
    fun avatarTakenWithTheCameraIsUploadedAndShown() {
        openProfile()
        compose.click(compose.text(R.string.profile_edit))
        // The round click target under the edit icon.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription(compose.text(R.string.profile_avatar_change))))
            .onFirst().performClick()
        // Picks the take-photo option, which starts a camera activity for result.
        compose.click(compose.text(R.string.photo_picker_take_photo_hint).uppercase())
        val camera = shadowOf(compose.activity)
        // The camera intent is started asynchronously, so the test polls for it before taking it.
        compose.waitFor { camera.peekNextStartedActivityForResult() != null }
        val started = camera.nextStartedActivityForResult
        // The "output" extra is the file URI the camera is asked to write to.
        val photo = started.intent.getParcelableExtra<Uri>("output")!!
        // What the camera wrote to the photo's file.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Any later read of that URI returns the 8×8 PNG, as if the camera had saved it.
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        // A RESULT_OK with no data intent is the camera's usual answer when it writes to the
        // output URI.
        camera.receiveResult(started.intent, Activity.RESULT_OK, null)
        // The upload is done once the worker's pictureFileId is a non-null JSON value.
        compose.waitFor { me()["pictureFileId"]?.isJsonNull == false }
        // The edit screen draws the first picture at once (its avatar is described by the initials).
        compose.waitFor(15_000) { compose.onAllNodesWithContentDescription("ПП").fetchSemanticsNodes().isNotEmpty() }
        // Back on the profile, the avatars draw the uploaded picture (described by the worker's name).
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // The full name, in surname-first form, is the avatar's description once the picture is
        // drawn.
        compose.waitFor(15_000) { compose.onAllNodesWithContentDescription("Пинов Пётр").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun workerDetailsShowTheRecord() {
        openProfile()
        // Opens the worker details from the self-employed status item.
        compose.click("Самозанятый")
        compose.waitForText(compose.text(R.string.workman_details_title))
        // The record's tax number and surname show that the worker's record was read.
        compose.waitForText("500100732259")
        compose.waitForText("Пинов")
        // No birth place was given.
        compose.waitForText(compose.text(R.string.placeholder))
    }

    @Test
    fun aboutOpens() {
        openProfile()
        // The about entry sits at the end of the profile list.
        scrollToEnd()
        compose.onNodeWithText(compose.text(R.string.o_stats_progress_card_way_title)).performClick()
        compose.waitForText(compose.text(R.string.profile_about_text))
    }
}
