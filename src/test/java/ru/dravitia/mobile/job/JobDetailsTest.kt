package ru.dravitia.mobile.job

import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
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
import ru.dravitia.mobile.auth.enterCode
import ru.dravitia.mobile.auth.state
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.auth.activeWorkman
import ru.dravitia.mobile.auth.storedAccessToken
import ru.dravitia.mobile.click
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/** J1-J6: the job screen opened by its deep link, and the invite and offer actions on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class JobDetailsTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    private fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    /** A job the customer posts, with an invite for the workman; returns the job's id. */
    private fun invitedJob(title: String): Int {
        val job = json(backend.post("__stub/jobs", """{"title":"$title","budget":"5000"}"""))["id"].asInt
        backend.post("__stub/invites", """{"jobId":"$job","phone":"$PHONE"}""")
        return job
    }

    @Before
    fun workman() = backend.activeWorkman(PHONE)

    private fun signIn() {
        compose.click(compose.text(R.string.third_action))
        compose.type(compose.text(R.string.environment_body_text), PHONE)
        compose.click(compose.text(R.string.enter))
        compose.enterCode(Backend.CODE)
        compose.waitForText(compose.text(R.string.nav_item_profile), 15_000)
    }

    /** Opens {baseUrl}/jobs/{id} as a link from outside the app would. */
    private fun openJob(id: Int) = compose.runOnUiThread {
        val base = compose.activity.viewModel.qugoEnvironmentConfig.baseUrl
        compose.activity.viewModel.deeplink.value = Uri.parse("${base}jobs/$id")
    }

    private fun invite(job: Int) = backend.state().getAsJsonObject("invites").entrySet().map { it.value.asJsonObject }
        .first { it["jobId"].asInt == job }

    private fun offer(job: Int) = backend.state().getAsJsonObject("offers").entrySet().map { it.value.asJsonObject }
        .first { it["jobId"].asInt == job }

    @Test
    fun anInviteIsAcceptedByDeepLinkAndAnotherDeclined() {
        val painting = invitedJob("Покраска забора")
        val cleaning = invitedJob("Уборка офиса")
        signIn()
        openJob(painting)
        compose.waitForText("Покраска забора")
        compose.click(compose.text(R.string.job_invite_accept))
        // A self-employed workman confirms the customer's trusted credentials before accepting.
        compose.waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.click(compose.text(R.string.common_accept))
        compose.waitFor { invite(painting)["state"].asString == "ACCEPTED" }
        compose.waitForText(compose.text(R.string.job_offer_start))

        openJob(cleaning)
        compose.waitForText("Уборка офиса")
        compose.click(compose.text(R.string.job_invite_decline))
        compose.waitFor { invite(cleaning)["state"].asString == "DECLINED" }
    }

    @Test
    fun theWorkIsStartedFinishedAndTheActSigned() {
        val job = invitedJob("Ремонт крыши")
        signIn()
        backend.call("POST", "open-api/v1/job-invites/${invite(job)["id"].asInt}/accept", null, storedAccessToken())
        openJob(job)
        compose.click(compose.text(R.string.job_offer_start))
        compose.waitFor { offer(job)["state"].asString == "INPROGRESS" }
        compose.click(compose.text(R.string.job_offer_finish))
        compose.click(compose.text(R.string.label_action_finish))
        compose.waitFor { offer(job)["state"].asString == "ACCEPTANCE" }

        backend.post("__stub/customer/offers/${offer(job)["id"].asInt}/accept-result")
        openJob(job)
        compose.click(compose.text(R.string.job_offer_sign))
        compose.click(compose.text(R.string.jobs_action_document_sign).uppercase())
        compose.waitFor { offer(job)["state"].asString != "ACT_REQUIRED" }
    }

    @Test
    fun anOfferIsSentAndCanceled() {
        val job = json(backend.post("__stub/jobs", """{"title":"Монтаж полок","budget":"5000"}"""))["id"].asInt
        signIn()
        openJob(job)
        compose.click(compose.text(R.string.job_apply))
        compose.type(compose.text(R.string.offer_price_of_jobs), "4500")
        compose.type(compose.text(R.string.service_content), "Сделаю за два дня")
        compose.click(compose.text(R.string.send).uppercase())
        compose.waitFor { offer(job)["state"].asString == "PUBLISHED" }
        assertEquals(4500.0, offer(job)["price"].asDouble, 0.0)

        compose.click(compose.text(R.string.job_offer_cancel))
        // The confirmation unlocks after its five-second countdown.
        val confirm = compose.text(R.string.edge_case_decline).uppercase()
        compose.waitFor { compose.onAllNodesWithText(confirm).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(confirm).performClick()
        compose.waitFor { offer(job)["state"].asString == "CANCELED" }
    }

    @Test
    fun aRefusedActionShowsTheServersMessage() {
        val job = invitedJob("Сборка мебели")
        signIn()
        openJob(job)
        compose.waitForText(compose.text(R.string.job_invite_decline))
        // Declined meanwhile from another device: the app's own decline is refused.
        backend.call("POST", "open-api/v1/job-invites/${invite(job)["id"].asInt}/decline", null, storedAccessToken())
        compose.click(compose.text(R.string.job_invite_decline))
        compose.waitForText("Действие недоступно")
    }

    companion object {
        const val PHONE = "79001234567"
    }
}
