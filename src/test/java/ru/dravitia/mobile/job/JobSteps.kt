/*
 * Shared steps for the job tests. invitedJob creates a job and invites the fixed PHONE to it, and
 * invite and offer find that job's records in the backend's state. signIn walks the phone-and-code
 * login, and openJob hands the activity a deep link. The lookups rely on backend.state() holding
 * objects keyed by id whose values carry a jobId.
 */
package ru.dravitia.mobile.job

import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.ComposeRule
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.enterCode
import ru.dravitia.mobile.auth.state
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.click
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText

/** Steps of the job tests: the customer's jobs and invites, the workman's sign-in, a job's deep link. */
const val PHONE = "79001234567"

/** A job the customer posts, with an invite for the workman; returns the job's id. */
fun Backend.invitedJob(title: String): Int {
    // The job id from the create response is sent back as a string in the invite's JSON.
    val job = JsonParser.parseString(post("__stub/jobs", """{"title":"$title","budget":"5000"}""")).asJsonObject["id"].asInt
    post("__stub/invites", """{"jobId":"$job","phone":"$PHONE"}""")
    return job
}

/**
 * first throws NoSuchElementException when no record of that kind has the job id; with several,
 * the first in the state's order is returned.
 */
private fun Backend.of(kind: String, job: Int): JsonObject = state().getAsJsonObject(kind).entrySet()
    .map { it.value.asJsonObject }.first { it["jobId"].asInt == job }

fun Backend.invite(job: Int) = of("invites", job)

fun Backend.offer(job: Int) = of("offers", job)

fun ComposeRule.signIn() {
    click(text(R.string.third_action))
    type(text(R.string.environment_body_text), PHONE)
    click(text(R.string.enter))
    enterCode(Backend.CODE)
    // Sign-in counts as done once the profile tab's label shows, within 15 seconds.
    waitForText(text(R.string.nav_item_profile), 15_000)
}

/** Opens {baseUrl}/jobs/{id} as a link from outside the app would. */
fun ComposeRule.openJob(id: Int) = runOnUiThread {
    // The deep link is set on the view model on the UI thread. The URL is baseUrl with jobs/id
    // appended and no slash added between them.
    val model = (activity as MainActivity).viewModel
    model.deeplink.value = Uri.parse("${model.qugoEnvironmentConfig.baseUrl}jobs/$id")
}
