/*
 * Robolectric tests of the electronic document screens. openDocuments logs an approved workman in,
 * adds any extra documents through the backend, and taps into the received-documents tabs. The
 * tests then sign one document, sign several at once, reject one, or download a file. Each checks
 * the screen as well as the document's status in the backend's edo state, through status. tap
 * waits for a text and fires its OnClick semantics action. The download test uses Robolectric's
 * DownloadManager shadow to inspect the request and to fake the completion broadcast.
 */
package ru.dravitia.mobile.edo

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.activeWorkman
import ru.dravitia.mobile.auth.enterCode
import ru.dravitia.mobile.auth.state
import ru.dravitia.mobile.auth.storedAccessToken
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.click
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.waitGone

/**
 * The documents' tabs from home's counters, signing with the SMS code, rejecting one,
 * downloading its file and opening it when done. The stand-in seeds two documents to sign, one signed and one rejected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class DocumentsTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Tab titles show in upper case, so their labels are upper-cased to match.
     */
    private fun tab(id: Int) = compose.text(id).uppercase()

    private fun tap(text: String) {
        compose.waitForText(text, 15_000)
        // The semantics action runs the node's click handler directly, with no touch gesture;
        // waitForIdle lets the resulting screen settle.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Signs in a worker to whom [added] documents were sent after the seeded ones, and opens the tabs. */
    private fun openDocuments(vararg added: String) {
        // The workman must exist before documents are added, so that the additions attach to this
        // phone.
        backend.activeWorkman(PHONE)
        // Titles go in the query string, so spaces and Cyrillic letters are URL-encoded. Added
        // documents are newer than the seeded ones.
        added.forEach { backend.post("__stub/edo/documents?phone=$PHONE&title=" + URLEncoder.encode(it, "UTF-8")) }
        compose.click(compose.text(R.string.third_action))
        compose.type(compose.text(R.string.environment_body_text), PHONE)
        compose.click(compose.text(R.string.enter))
        compose.enterCode(Backend.CODE)
        // Tapping the "Получены" text on home opens the document tabs.
        tap("Получены")
    }

    /**
     * Returns the status of the first edo record whose title matches exactly. It throws if none
     * matches, so the titles a test checks must be unique.
     */
    private fun status(title: String): String = backend.state().getAsJsonObject("edo").entrySet()
        .map { it.value.asJsonObject }.first { it["title"].asString == title }["status"].asString

    @Test
    fun tabsListTheDocumentsOfEachStateAndLoadTheSecondPage() {
        // Adds titles №1 to №26; №26 is the newest and appears first.
        openDocuments(*Array(26) { "Договор №${it + 1}" })
        compose.waitForText("Договор №26", 15_000)
        // 28 to sign, newest first: the seeded two come on the second page of 25, which loads as the first one
        // shows; the list takes index 27 once its items are in.
        val list = compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasScrollToIndexAction()))
        compose.waitFor(15_000) { runCatching { list.performScrollToIndex(27) }.isSuccess }
        // This seeded document appears only after the second page is in.
        compose.waitForText("Договор оказания услуг")
        tap(tab(R.string.edo_income_signed))
        compose.waitForText("Соглашение о конфиденциальности")
        tap(tab(R.string.edo_income_rejected))
        compose.waitForText("Дополнительное соглашение")
    }

    @Test
    fun oneDocumentIsSignedFromItsScreenWithTheCodeAfterAWrongOne() {
        openDocuments()
        tap("Акт выполненных работ")
        // The sign button shows its label in upper case.
        tap(compose.text(R.string.button_operation_document).uppercase())
        compose.enterCode("0000")
        compose.waitForText(compose.text(R.string.otp_label_wrong_fallback))
        // A refused code leaves the document RECEIVED on the backend.
        assertEquals("RECEIVED", status("Акт выполненных работ"))
        // The error clears the boxes after two seconds of the main looper's clock.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The boxes must be clear before the right code goes in; otherwise the digits would land
        // beside the old ones.
        compose.waitGone(compose.text(R.string.otp_label_wrong_fallback))
        compose.enterCode(Backend.CODE)
        compose.waitForText(compose.text(R.string.shared___signed))
        assertEquals("SIGNED_BY_RECIPIENT", status("Акт выполненных работ"))
    }

    @Test
    fun selectedDocumentsAreSignedTogetherAndMoveToSigned() {
        openDocuments("Договор подряда", "Акт сверки")
        tap(compose.text(R.string.edo_sign_select_several).uppercase())
        // In selection mode, tapping a title selects it instead of opening it.
        tap("Договор подряда")
        tap("Акт сверки")
        tap(compose.text(R.string.edo_sign_selected).uppercase())
        compose.enterCode(Backend.CODE)
        // Back on the tabs, the refreshed list to sign has lost both.
        compose.waitForText(tab(R.string.edo_income_sign))
        // Waiting for one title to leave is enough; the next line checks both on the backend.
        compose.waitGone("Акт сверки")
        assertEquals(listOf("SIGNED_BY_RECIPIENT", "SIGNED_BY_RECIPIENT"), listOf(status("Договор подряда"), status("Акт сверки")))
        tap(tab(R.string.edo_income_signed))
        compose.waitForText("Договор подряда")
    }

    @Test
    fun aRejectedDocumentMovesToTheRejectedTab() {
        openDocuments()
        tap("Акт выполненных работ")
        tap(compose.text(R.string.button_reject_document).uppercase())
        compose.waitForText(compose.text(R.string.shared___rejected))
        assertEquals("REJECTED_BY_RECIPIENT", status("Акт выполненных работ"))
        // The back dispatcher is called on the UI thread. It leaves the document screen for the
        // tabs.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        tap(tab(R.string.edo_income_rejected))
        compose.waitForText("Акт выполненных работ")
    }

    @Test
    fun theDocumentFileIsHandedToDownloadManagerWithTheTokenAndOpenedWhenDone() {
        // The permission is granted up front, so the download path runs without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As on a phone, the public Downloads folder lies in the external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        openDocuments()
        tap("Договор оказания услуг")
        // The file row's label contains ", pdf", so it is matched as a substring.
        compose.waitForText(", pdf")
        compose.onNode(hasText(", pdf", substring = true)).performSemanticsAction(SemanticsActions.OnClick)
        val downloads = shadowOf(compose.activity.getSystemService(DownloadManager::class.java))
        // Exactly one request is expected from the single tap.
        compose.waitFor { downloads.requestCount == 1 }
        // The test does not learn the request id from the app, so it takes the first id from 0 to
        // 9 that holds a request. With only one request, that is its id.
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        // The document's uuid is its key in the backend's edo map.
        val uuid = backend.state().getAsJsonObject("edo").entrySet().first { it.value.asJsonObject["title"].asString == "Договор оказания услуг" }.key
        // The app builds the URL from the backend's base URL and the document's uuid.
        assertEquals(backend.url + "api/documents/$uuid/download/document", request.uri.toString())
        // The header must carry the same token the app stored at login.
        assertEquals("Bearer ${storedAccessToken()}", request.requestHeaders.first { it.first == "Authorization" }.second)

        // DownloadManager's broadcast of the finished download opens the file.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The download id in the extra lets the app match the broadcast to its own request.
        compose.activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Runs the receiver's work that was posted to the main looper.
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened data is the request's destination file, compared by its last path segment.
        assertEquals(request.destination.lastPathSegment, opened.data?.lastPathSegment)
    }

    private companion object {
        /**
         * This file's own phone, kept apart from the PHONE constants of other test files.
         */
        const val PHONE = "79005554433"
    }
}
