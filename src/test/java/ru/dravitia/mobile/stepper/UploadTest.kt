/*
 * Tests the document upload screens that follow step 1. The app asks for files through
 * ACTION_OPEN_DOCUMENT or a camera intent. Robolectric's shadow activity captures those intents,
 * and the test answers them with receiveResult. Each upload ends up in the user's "documents" on
 * the backend, keyed by document type, and the file's metadata goes into state()'s "files".
 * Posting to the check endpoint marks the documents as checked, which the screen only learns on
 * its next poll. The tests reuse StepperEntryTest's logIn, typeAndWait, awaitQuiet, PHONE and
 * STEP_1.
 */
package ru.dravitia.mobile.stepper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.io.ByteArrayInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.ComposeRule
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.registerUser
import ru.dravitia.mobile.auth.state
import ru.dravitia.mobile.auth.user
import ru.dravitia.mobile.click
import ru.dravitia.mobile.pin.waitForScreen
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.waitGone

/** The required documents after step 1, picked and photographed, uploaded, checked by the stand-in, then step 2; the optional ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class UploadTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun requiredDocumentsArePickedUploadedAndCheckedThenStep2() {
        reachRequiredUploads()

        // The passport's main page from the file picker: a file the test made.
        val file = File(compose.activity.cacheDir, "passport.jpg").apply { writeBytes(ByteArray(64) { 1 }) }
        compose.attach(R.string.photo_picker_description)
        val picker = shadowOf(compose.activity)
        // peek leaves the intent in place until nextStartedActivityForResult takes it off the
        // queue.
        compose.waitFor { picker.peekNextStartedActivityForResult() != null }
        val pick = picker.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The picked file's Uri comes back as the result's data, as a document picker returns it.
        picker.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        compose.waitForText(compose.text(R.string.upload_status_checking))

        // The registration page from the camera.
        compose.attach(R.string.photo_picker_take_photo_hint)
        compose.waitFor { picker.peekNextStartedActivityForResult() != null }
        val take = picker.nextStartedActivityForResult
        // "output" is the extra where the camera intent carries the Uri it expects the photo to be
        // written to.
        val photo = take.intent.getParcelableExtra<Uri>("output")!!
        // The content resolver is given bytes for that Uri, standing in for the photo a camera
        // would have written there.
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(ByteArray(64) { 7 }) }
        // The result carries no data, since the photo is expected at the output Uri.
        picker.receiveResult(take.intent, Activity.RESULT_OK, null)
        // Both uploads are stored on the backend, one entry per document type.
        compose.waitFor { documents().size() == 2 }
        val files = backend.state().getAsJsonObject("files")
        // The stored file keeps the picked file's original name.
        assertEquals("passport.jpg", files[documents()["PASSPORT_MAIN"].asJsonObject["fileId"].asString].asJsonObject["name"].asString)

        // Not checked yet: the step asks to wait.
        compose.next()
        compose.waitForText(compose.text(R.string.upload_required_missing))
        // The message shows and then goes away while the documents are still unchecked.
        compose.waitGone(compose.text(R.string.upload_required_missing))
        backend.post("__stub/workman/documents/check?phone=$PHONE")
        // The next poll, five seconds on, sees the check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Both required sections must show checked before Next is accepted.
        compose.waitFor { compose.onAllNodes(hasText(compose.text(R.string.upload_status_checked))).fetchSemanticsNodes().size == 2 }
        compose.next()
        compose.waitForScreen("stepper/workman/2?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}")
    }

    @Test
    fun aRefusedUploadShowsTheServersMessageAndLeavesTheSectionEmpty() {
        reachRequiredUploads()
        val file = File(compose.activity.cacheDir, "scan.pdf").apply { writeBytes(ByteArray(64) { 3 }) }
        compose.attach(R.string.photo_picker_description)
        val picker = shadowOf(compose.activity)
        compose.waitFor { picker.peekNextStartedActivityForResult() != null }
        picker.receiveResult(picker.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The backend refuses the PDF, and its message is shown as it stands.
        compose.waitForText("Файл должен быть изображением")
        // Both required sections still show no file, and the backend stores no document.
        assertEquals(2, compose.onAllNodes(hasText(compose.text(R.string.upload_status_none))).fetchSemanticsNodes().size)
        assertEquals(0, documents().size())
    }

    @Test
    fun migrantWithCheckedRequiredDocumentsUploadsThePatentAmongTheOptionalOnes() {
        // The worker, step 1, the TJK citizenship and the five required documents are all set up
        // over HTTP, without the UI.
        val token = backend.registerUser(PHONE, "Иван")["accessToken"].asString
        backend.call("PUT", "open-api/v1/workman-steps/1", """{"taxPayerTypeID":"NP","inn":"500100732259"}""", token)
        backend.call("PUT", "open-api/v1/workman/citizenship", """{"citizenshipID":"TJK"}""", token)
        for (kind in listOf("PASSPORT_MAIN", "MIGRATION_CARD", "REGISTRATION_LIST", "REGISTRATION_LIST_BACK_SIDE", "SNILS")) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", kind)
                .addFormDataPart("file", "$kind.jpg", ByteArray(8).toRequestBody("image/jpeg".toMediaType())).build()
            // Each multipart upload is sent with the worker's bearer token, and the response is
            // closed at once.
            OkHttpClient().newCall(Request.Builder().url(backend.url + "open-api/v1/workman/documents")
                .header("Authorization", "Bearer $token").post(body).build()).execute().close()
        }
        // Checking all five documents before sign-in lets startup skip past the required uploads.
        backend.post("__stub/workman/documents/check?phone=$PHONE")
        // Startup continues the stepper: step 1 and the required uploads are done and skip themselves.
        compose.logIn()
        compose.waitForScreen("stepper/workman/upload/optional?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}")

        val file = File(compose.activity.cacheDir, "patent.jpg").apply { writeBytes(ByteArray(64) { 2 }) }
        // Waiting for the last section's title makes sure all the sections are laid out before the
        // attach buttons are counted.
        compose.waitForText(compose.text(R.string.workman_documents_patent_receipt_title))
        // Fingerprinting, the medical examination, the patent, its receipt: the patent is the third.
        compose.attach(R.string.photo_picker_description, 2)
        val picker = shadowOf(compose.activity)
        compose.waitFor { picker.peekNextStartedActivityForResult() != null }
        picker.receiveResult(picker.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The patent is still being checked when the submit below is pressed.
        compose.waitForText(compose.text(R.string.upload_status_checking))
        // The six keys are the five required documents plus PATENT.
        assertEquals(setOf("PASSPORT_MAIN", "MIGRATION_CARD", "REGISTRATION_LIST", "REGISTRATION_LIST_BACK_SIDE", "SNILS", "PATENT"), documents().keySet())
        compose.onNode(hasClickAction() and hasText(compose.text(R.string.local__documents__submit))).performScrollTo().performClick()
        // Submitting the optional uploads leads on to step 2.
        compose.waitForScreen("stepper/workman/2?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}")
    }

    /** A new worker signs in and saves step 1 (SMZ, an INN): the required uploads open. */
    private fun reachRequiredUploads() {
        backend.registerUser(PHONE, "Иван")
        compose.logIn()
        compose.waitForScreen(STEP_1)
        // The wait makes sure that step 1's load, whose answer resets the form, has arrived before
        // the INN is typed.
        backend.awaitQuiet()
        compose.typeAndWait(compose.text(R.string.data_type_inn), "500100732259")
        compose.click(compose.text(R.string.received_at_ytd).uppercase())
        compose.waitForScreen(UPLOAD_REQUIRED)
    }

    private fun documents() = backend.user(PHONE)!!.getAsJsonObject("documents")

    /** The [index]th section still without a photo asks for one from [source] of the choose modal. */
    private fun ComposeRule.attach(source: Int, index: Int = 0) {
        // The buttons are locked while the screen loads or uploads.
        val attach = hasClickAction() and isEnabled() and hasText(text(R.string.upload_attach).uppercase())
        // The wait needs at least index + 1 enabled attach buttons before one is clicked.
        waitFor { onAllNodes(attach).fetchSemanticsNodes().size > index }
        onAllNodes(attach)[index].performScrollTo().performClick()
        // The source is chosen in the modal by its label in capitals.
        click(text(source).uppercase())
    }

    private fun ComposeRule.next() =
        onNode(hasClickAction() and hasText(text(R.string.next), ignoreCase = true)).performScrollTo().performClick()
}

/**
 * This is the route pattern that waitForScreen compares against when the required uploads open.
 */
const val UPLOAD_REQUIRED = "stepper/workman/upload/required?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}"
