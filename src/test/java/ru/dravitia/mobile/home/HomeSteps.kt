/*
 * Setup helpers for the home tests. workmanToken makes an approved workman and gets a token
 * through the API. offer creates a job on the backend, posts the workman's offer with that token,
 * has the customer accept it, and then replays further workman and customer actions in order.
 * logIn drives the app's login screens and waits until home's data has arrived. All backend setup
 * must come before logIn, so that home loads it.
 */
package ru.dravitia.mobile.home

import android.text.format.DateFormat
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import com.google.gson.JsonParser
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.ComposeRule
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.activeWorkman
import ru.dravitia.mobile.auth.enterCode
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.click
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import java.util.Date
import java.util.Locale

/** An approved workman on the stand-in; returns an access token of his for the API calls a test makes. */
fun Backend.workmanToken(phone: String): String {
    activeWorkman(phone)
    // activeWorkman keeps its own token to itself, so a fresh OTP and login fetch one for the
    // caller.
    post("open-api/v1/auth/send-otp", """{"phoneNumber":"$phone","exists":1}""")
    return JsonParser.parseString(post("open-api/v1/auth/login", """{"phoneNumber":"$phone","code":"${Backend.CODE}"}"""))
        .asJsonObject["accessToken"].asString
}

/**
 * A posted job with the workman's offer on it, taken by the customer and then moved on by the workman's
 * [steps] (start-execution, finish-execution) and the customer's [customer] actions; returns the offer id.
 */
fun Backend.offer(token: String, title: String, steps: List<String>, customer: List<String> = emptyList()): Int {
    // The job's budget of 1500 is the same as the offer price posted below.
    val job = JsonParser.parseString(post("__stub/jobs", """{"title":"$title","budget":"1500"}""")).asJsonObject["id"].asInt
    // call returns a pair whose second item is the response body.
    val offer = JsonParser.parseString(call("POST", "open-api/v1/jobs/$job/offers", """{"offerPrice":1500,"content":"Готов"}""", token).second)
        .asJsonObject["id"].asInt
    // The customer accepts first; the workman's steps and then the customer's actions follow in
    // list order.
    post("__stub/customer/offers/$offer/accept")
    steps.forEach { call("POST", "open-api/v1/job-offers/$offer/$it", null, token) }
    customer.forEach { post("__stub/customer/offers/$offer/$it") }
    return offer
}

/** Logs in through the app's screens; an approved workman lands on the home summary. */
fun ComposeRule.logIn(phone: String) {
    click(text(R.string.third_action))
    type(text(R.string.environment_body_text), phone)
    click(text(R.string.enter))
    enterCode(Backend.CODE)
    // Home's data has come once its month card takes clicks; a click before that can be lost while the blocks
    // that come with the data move the rows under it.
    val month = DateFormat.format("LLLL", Date()).toString().replaceFirstChar { it.uppercase(Locale.ROOT) }
    waitFor(15_000) { onAllNodes(hasText(month) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    // waitForIdle lets the layout settle after the data arrives, before the caller clicks.
    waitForIdle()
}
