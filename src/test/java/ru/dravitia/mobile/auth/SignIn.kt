/*
 * Shared helpers for the auth tests. The ComposeRule extensions type a phone into a labelled field
 * and fill the code boxes. storedAccessToken reads the app's token DataStore. The Backend
 * extensions create users through the same HTTP API the app calls, and parse the backend's
 * __stub/state dump with Gson. activeWorkman builds on registerUser, then logs in and completes a
 * workman step, so a test must call it before driving the app's login.
 */
package ru.dravitia.mobile.auth

import androidx.compose.ui.test.hasSetTextAction
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import auth.tokens.tokenDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.ComposeRule
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.feature_auth.R

/** Types into the text field whose label is [label], once it takes text. */
fun ComposeRule.type(label: String, value: String) {
    // The label is matched as a substring, and the field must be enabled. Waiting first keeps the
    // action from failing while the screen is still composing or the field is disabled.
    val field = hasSetTextAction() and hasText(label, substring = true) and isEnabled()
    waitFor { onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
    // Replacement swaps the whole content, so passing an empty value clears the field.
    onNode(field).performTextReplacement(value)
    waitForIdle()
}

/** Enters the SMS code digit by digit into the four boxes of the code screen. */
fun ComposeRule.enterCode(code: String) {
    waitForText(text(R.string.two_step_verification))
    // Every code box exposes a set-text action, so this list is in box order. Digit n of the code
    // goes into box n. A code longer than the number of boxes indexes past the list and fails.
    val boxes = onAllNodes(hasSetTextAction())
    code.forEachIndexed { i, digit -> boxes[i].performTextReplacement(digit.toString()) }
    waitForIdle()
}

/** The access token the app holds. */
fun storedAccessToken(): String? = runBlocking {
    // runBlocking waits for the DataStore's first emission. The result is null when no access
    // token is stored, as after logout or a refused code.
    ApplicationProvider.getApplicationContext<android.content.Context>().tokenDataStore.data.first()[auth.tokens.TokenDataStore.ACCESS_TOKEN_KEY]
}

/** The stand-in's whole state. */
fun Backend.state(): JsonObject = JsonParser.parseString(get("__stub/state")).asJsonObject

/** The stand-in's user with this phone, if any. */
fun Backend.user(phone: String): JsonObject? =
    state().getAsJsonObject("users").entrySet().map { it.value.asJsonObject }.firstOrNull { it["phone"].asString == phone }

/** Registers a user on the stand-in through its API, as another phone would; returns the tokens it issued. */
fun Backend.registerUser(phone: String, name: String, inviteKey: String? = null): JsonObject {
    // An OTP is requested with exists 0 before register, the same order the app uses, so that
    // register can submit Backend.CODE.
    post("open-api/v1/auth/send-otp", """{"phoneNumber":"$phone","exists":0}""")
    // A null inviteKey is written as the JSON literal null; any other key is quoted, so "K1"
    // becomes "inviteKey":"K1".
    return JsonParser.parseString(
        post("open-api/v1/auth/register", """{"name":"$name","phoneNumber":"$phone","code":"${Backend.CODE}","inviteKey":${inviteKey?.let { "\"$it\"" }}}""")
    ).asJsonObject
}

/** A user with an approved workman record, whom startup sends home. */
fun Backend.activeWorkman(phone: String) {
    registerUser(phone, "Иван")
    post("open-api/v1/auth/send-otp", """{"phoneNumber":"$phone","exists":1}""")
    // A second OTP request, with exists 1, then a login, issues a token for the now-registered
    // user; that token authorizes the workman step below.
    val token = JsonParser.parseString(post("open-api/v1/auth/login", """{"phoneNumber":"$phone","code":"${Backend.CODE}"}"""))
        .asJsonObject["accessToken"].asString
    call("PUT", "open-api/v1/workman-steps/1", """{"taxPayerTypeID":"SMZ","inn":"500100732259"}""", token)
    // The approve call completes the workman record, which is what lets startup send this user
    // home.
    post("__stub/workman/approve?phone=$phone")
}
