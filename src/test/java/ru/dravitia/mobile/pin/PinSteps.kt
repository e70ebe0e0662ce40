/*
 * Helpers for the PIN tests. signedIn returns a suspend block for CleanStores that registers a
 * worker, fills in and approves its profile and stores its tokens. It also stores the PIN and
 * biometric flag and sets the device's biometrics, all before the activity starts. The other
 * helpers read the stored PIN and flag, list the logged screen routes and type on the PIN pad.
 */
package ru.dravitia.mobile.pin

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import auth.tokens.TokenDataStore
import auth.tokens.tokenDataStore
import com.google.firebase.analytics.FirebaseAnalytics
import datastore.PinDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.ComposeRule
import ru.dravitia.mobile.auth.registerUser
import ru.dravitia.mobile.feature_pin.R
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor

/**
 * CleanStores' setup for an app that was signed in before this start: a worker the stand-in knows,
 * approved (so startup goes on home), its tokens stored as the app keeps them, [pin] stored (not
 * yet checked in this process) with the biometric flag [biometricsOn], and a device whose
 * biometrics answer as [biometrics] says.
 */
fun signedIn(backend: Backend, pin: String? = null, biometricsOn: Boolean = false, biometrics: Boolean = false): suspend Context.() -> Unit = {
    val phone = "79990001122"
    val tokens = backend.registerUser(phone, "Пётр Пинов")
    val access = tokens["accessToken"].asString
    backend.call("PUT", "open-api/v1/workman", """{"taxpayerTypeID":"SMZ","inn":"500100732259","lastName":"Пинов","firstName":"Пётр"}""", access)
    backend.post("__stub/workman/approve?phone=$phone")
    tokenDataStore.edit {
        // tokenDataStore is the one on the Context receiver CleanStores passes in. Tokens from
        // registerUser go under the app's own keys, with TIMESTAMP_KEY set to now.
        it[TokenDataStore.ACCESS_TOKEN_KEY] = access
        it[TokenDataStore.REFRESH_TOKEN_KEY] = tokens["refreshToken"].asString
        it[TokenDataStore.TIMESTAMP_KEY] = System.currentTimeMillis()
    }
    PinDataStore(this).run {
        // A null pin stores nothing, so the user starts without one; the biometric flag is written
        // either way.
        pin?.let { savePin(it) }
        setFlag(biometricsOn)
    }
    deviceBiometrics(biometrics)
}

/** Makes the device's biometrics answer as [available] says. */
fun deviceBiometrics(available: Boolean) = Shadow.extract<ShadowBiometricManager>(
    ApplicationProvider.getApplicationContext<Context>().getSystemService(BiometricManager::class.java)
).setCanAuthenticate(available)

/**
 * Builds a new PinDataStore on the application context on each access.
 */
private val pins get() = PinDataStore(ApplicationProvider.getApplicationContext())

/**
 * Blocks until pinFlow gives its first value; null when no PIN is stored.
 */
fun storedPin(): String? = runBlocking { pins.pinFlow.first() }

fun biometricsOn(): Boolean = runBlocking { pins.pinEnabledFlow.first() }

/** The routes shown so far, from the screen views the app logs. */
fun screens(): List<String?> = FirebaseAnalytics.getInstance().events
    .filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
    .map { it.second?.getString(FirebaseAnalytics.Param.SCREEN_CLASS) }

/**
 * Only the most recent logged route counts, so an earlier visit to route does not satisfy it.
 */
fun ComposeRule.waitForScreen(route: String) = waitFor(15_000) { screens().lastOrNull() == route }

/** Taps the pad's digit keys, then waits until the pad has taken the PIN (its erase key goes). */
fun ComposeRule.typePin(pin: String) {
    // Each digit is tapped by its key's text on the pad.
    pin.forEach { onNodeWithText(it.toString()).performClick() }
    // The pad shows the last digit for a moment before the PIN is checked: let that time pass.
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    // The pad counts as done when no node with the clear key's description remains.
    waitFor { onAllNodesWithContentDescription(text(R.string.cl_attributes_clear_description)).fetchSemanticsNodes().isEmpty() }
}

/**
 * Routes are compared as the templates the app logs, placeholders included.
 */
const val PIN_ENTER = "pin/enter?check={check}&popBack={popBack}"
const val HOME = "home/my"
