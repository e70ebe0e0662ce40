/*
 * Two Robolectric tests of token refresh. The first drives the app's OkHttp client directly with
 * an expired access token. The second starts MainActivity with tokens the server rejects and waits
 * for the welcome screen.
 */
package ru.dravitia.mobile

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import auth.tokens.TokenDataStore
import auth.tokens.tokenDataStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dravitia.mobile.auth.storedAccessToken

/**
 * Writes both tokens into the token DataStore before returning, so the next request or launch
 * reads them.
 */
private fun storeTokens(access: String, refresh: String) = runBlocking {
    ApplicationProvider.getApplicationContext<Context>().tokenDataStore.edit {
        it[TokenDataStore.ACCESS_TOKEN_KEY] = access
        it[TokenDataStore.REFRESH_TOKEN_KEY] = refresh
    }
}

/** Every call of the app's client carries the stored token; a 401 refreshes it once and retries. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()

    /**
     * Takes the OkHttp client from the Hilt component, requests the me endpoint and returns only
     * the HTTP status.
     */
    private fun me(): Int {
        val app = ApplicationProvider.getApplicationContext<Context>() as GeneratedComponentManager<*>
        val client = (app.generatedComponent() as AppComponent).okHttpClientProvider.get()
        return client.newCall(Request.Builder().url(backend.url + "open-api/v1/me").build()).execute().use { it.code }
    }

    @Test
    fun expiredTokenIsRefreshedOnceThenASpentRefreshTokenLeavesThe401() {
        // Registration sends send-otp first, then register with the fixed code; the register
        // response holds the refresh token.
        backend.post("open-api/v1/auth/send-otp", """{"phoneNumber":"79990000009","exists":0}""")
        val tokens = JsonParser.parseString(backend.post("open-api/v1/auth/register",
            """{"name":"Иван","phoneNumber":"79990000009","code":"${Backend.CODE}"}""")).asJsonObject
        val refresh = tokens["refreshToken"].asString
        storeTokens("a.expired", refresh)
        // The first 401 triggers a refresh with the valid refresh token, so the retry succeeds and
        // a new access token is stored.
        assertEquals(200, me())
        assertNotEquals("a.expired", storedAccessToken())

        // The same refresh token was already used by the first refresh, so this refresh fails and
        // the 401 reaches the caller.
        storeTokens("a.expired", refresh)
        assertEquals(401, me())
    }
}

/** A failed refresh logs out: started with tokens the server no longer takes, the app goes to sign-in. */
@RunWith(RobolectricTestRunner::class)
class FailedRefreshLogOutTest {
    @get:Rule(order = 0) val backend = Backend()
    /**
     * setup runs after the clearing, so these tokens are in place before the activity launches.
     */
    @get:Rule(order = 1) val stores = CleanStores { storeTokens("a.expired", "r.spent") }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsAtWelcome() {
        compose.waitFor {
            FirebaseAnalytics.getInstance().events.any { it.second?.getString(FirebaseAnalytics.Param.SCREEN_CLASS) == "auth/welcome" }
        }
    }
}
