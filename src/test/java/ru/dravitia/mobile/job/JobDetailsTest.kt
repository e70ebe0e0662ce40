/*
 * Robolectric tests of the job screen against the Backend rule, with an active workman set up
 * before each test by activeWorkman. Jobs and invites are created with invitedJob and the app
 * signs in through signIn. openJob then sets the activity's deep link, reaching a job without the
 * home list. Each test clicks through an action and waits for the backend record, found by job id
 * with invite or offer, to change state. Some steps go straight through backend.call with the
 * stored access token, putting the server in a state the UI then meets.
 */
package ru.dravitia.mobile.job

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import app.config.QugoEnvironmentConfig
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.activeWorkman
import ru.dravitia.mobile.auth.storedAccessToken
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.click
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/** The job screen opened by its deep link or from the home invites list, and the invite and offer actions on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class JobDetailsTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Runs after the rules are set up and before the test body, so the workman exists before
     * signIn.
     */
    @Before
    fun workman() = backend.activeWorkman(PHONE)

    @Test
    fun anInviteIsAcceptedByDeepLinkAndAnotherDeclined() {
        val painting = backend.invitedJob("Покраска забора")
        val cleaning = backend.invitedJob("Уборка офиса")
        compose.signIn()
        compose.openJob(painting)
        compose.waitForText("Покраска забора")
        compose.click(compose.text(R.string.job_invite_accept))
        // A self-employed workman confirms the customer's trusted credentials before accepting.
        compose.waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.click(compose.text(R.string.common_accept))
        compose.waitFor { backend.invite(painting)["state"].asString == "ACCEPTED" }
        // The job_offer_start button showing means the screen has moved from the invite to the
        // accepted offer.
        compose.waitForText(compose.text(R.string.job_offer_start))

        // The second job opens in the same running app by setting the deep link again, without
        // going back home.
        compose.openJob(cleaning)
        compose.waitForText("Уборка офиса")
        compose.click(compose.text(R.string.job_invite_decline))
        compose.waitFor { backend.invite(cleaning)["state"].asString == "DECLINED" }
    }

    @Test
    fun linksToAJobAndToTheJobsOnTheAppsHostOpenTheApp() {
        // Both a job's path and the jobs path are appended to the environment's baseUrl, which is
        // expected to end with a slash, as openJob also assumes.
        for (path in listOf("jobs/7", "jobs")) {
            // CATEGORY_BROWSABLE is added to the link, as a browser adds it when opening one, so
            // only intent filters declaring that category can match.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(QugoEnvironmentConfig().baseUrl + path)).addCategory(Intent.CATEGORY_BROWSABLE)
            // resolveActivity gives null when nothing matches, and the ?. calls then compare null
            // with the class name, failing the test.
            assertEquals(MainActivity::class.java.name, compose.activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        }
    }

    @Test
    fun anInviteOpensItsJobFromTheHomeInvitesList() {
        backend.invitedJob("Замена проводки")
        compose.signIn()
        // Tapping the job's title in the list reached by active_jobs_text must land on the job
        // screen, where the accept button shows.
        compose.click(compose.text(R.string.active_jobs_text))
        compose.click("Замена проводки")
        compose.waitForText(compose.text(R.string.job_invite_accept))
    }

    @Test
    fun theWorkIsDoneTheActSignedAndTheReceiptReversed() {
        val job = backend.invitedJob("Ремонт крыши")
        compose.signIn()
        // The invite is accepted on the server directly, with the stored token, so the job opens
        // ready to start without the credentials dialog.
        backend.call("POST", "open-api/v1/job-invites/${backend.invite(job)["id"].asInt}/accept", null, storedAccessToken())
        compose.openJob(job)
        compose.click(compose.text(R.string.job_offer_start))
        compose.waitFor { backend.offer(job)["state"].asString == "INPROGRESS" }
        // Finishing takes two presses: job_offer_finish, then label_action_finish. The offer then
        // sits in ACCEPTANCE.
        compose.click(compose.text(R.string.job_offer_finish))
        compose.click(compose.text(R.string.label_action_finish))
        compose.waitFor { backend.offer(job)["state"].asString == "ACCEPTANCE" }

        // The customer's acceptance is made through the backend. The job is reopened so the screen
        // loads the offer's new state and shows job_offer_sign.
        backend.post("__stub/customer/offers/${backend.offer(job)["id"].asInt}/accept-result")
        compose.openJob(job)
        compose.click(compose.text(R.string.job_offer_sign))
        compose.click(compose.text(R.string.jobs_action_document_sign).uppercase())
        // Any state other than ACT_REQUIRED counts as signed here.
        compose.waitFor { backend.offer(job)["state"].asString != "ACT_REQUIRED" }

        // The customer's payment is made through the backend, after which the job screen offers
        // job_offer_reverse_receipt.
        backend.post("__stub/customer/offers/${backend.offer(job)["id"].asInt}/pay")
        compose.openJob(job)
        compose.click(compose.text(R.string.job_offer_reverse_receipt))
        // Two choices are made on the reversal screen, org_inn and
        // receipt_cancellation_kind_money_back, before its button is pressed.
        compose.click(compose.text(R.string.org_inn))
        compose.click(compose.text(R.string.receipt_cancellation_kind_money_back))
        // The first press asks again; the second, after a ten-second countdown, annuls the receipt.
        val reverse = compose.text(R.string.cancellation_operation_button).uppercase()
        compose.click(reverse)
        // Twenty seconds leaves room for the countdown. The button is looked up by its text again
        // once it shows, then pressed.
        compose.waitFor(20_000) { compose.onAllNodesWithText(reverse).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(reverse).performClick()
        compose.waitFor { backend.offer(job)["receiptState"].asString == "REVERSED" }
    }

    @Test
    fun anOfferIsSentAndCanceled() {
        // A job with no invite, so the workman applies to it; its id is read from the create
        // response.
        val job = JsonParser.parseString(backend.post("__stub/jobs", """{"title":"Монтаж полок","budget":"5000"}""")).asJsonObject["id"].asInt
        compose.signIn()
        compose.openJob(job)
        compose.click(compose.text(R.string.job_apply))
        // type takes a field's label and the text to enter. The price typed here comes back from
        // the server as the number 4500.0.
        compose.type(compose.text(R.string.offer_price_of_jobs), "4500")
        compose.type(compose.text(R.string.service_content), "Сделаю за два дня")
        compose.click(compose.text(R.string.send).uppercase())
        compose.waitFor { backend.offer(job)["state"].asString == "PUBLISHED" }
        // A delta of 0.0 demands the exact price that was typed.
        assertEquals(4500.0, backend.offer(job)["price"].asDouble, 0.0)

        compose.click(compose.text(R.string.job_offer_cancel))
        // The confirmation unlocks after its five-second countdown.
        val confirm = compose.text(R.string.edge_case_decline).uppercase()
        compose.waitFor { compose.onAllNodesWithText(confirm).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(confirm).performClick()
        compose.waitFor { backend.offer(job)["state"].asString == "CANCELED" }
    }

    @Test
    fun theContractTemplateGoesToDownloadManagerWithTheToken() {
        val job = backend.invitedJob("Покраска фасада")
        compose.signIn()
        // The write permission is granted through Robolectric's application shadow before the job
        // opens, so it is already held when the contract link is tapped.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        compose.openJob(job)
        compose.click(compose.text(R.string.job_invite_accept))
        compose.click(compose.text(R.string.notify_accept_contract_title))
        val downloads = shadowOf(compose.activity.getSystemService(DownloadManager::class.java))
        // The shadow DownloadManager records each enqueued request; exactly one must arrive, and
        // it is then read back under id 0.
        compose.waitFor { downloads.requestCount == 1 }
        val request = shadowOf(downloads.getRequest(0L))
        assertTrue(request.uri.toString().endsWith("/download-example-of-yearly-contract"))
        // single throws unless exactly one Authorization header was added. Its value must be the
        // token stored at sign-in, with the Bearer prefix.
        assertEquals("Bearer ${storedAccessToken()}", request.requestHeaders.single { it.first == "Authorization" }.second)
    }

    @Test
    fun aRefusedActionShowsTheServersMessage() {
        val job = backend.invitedJob("Сборка мебели")
        compose.signIn()
        compose.openJob(job)
        compose.waitForText(compose.text(R.string.job_invite_decline))
        // Declined meanwhile from another device: the app's own decline is refused.
        backend.call("POST", "open-api/v1/job-invites/${backend.invite(job)["id"].asInt}/decline", null, storedAccessToken())
        compose.click(compose.text(R.string.job_invite_decline))
        // The screen must show this text after the refusal.
        compose.waitForText("Действие недоступно")
    }
}
