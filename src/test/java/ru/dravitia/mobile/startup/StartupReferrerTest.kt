/*
 * Checks that the invite key from the install referrer is fetched and stored only on the first
 * start. A Robolectric shadow makes InstallReferrerClient.Builder.build return a fake client whose
 * referrer string and connection count are shared static state. The test lets startup store the
 * key, changes the fake referrer, fetches again by hand and checks that neither the key nor the
 * connection count changed.
 */
package ru.dravitia.mobile.startup

import android.os.Bundle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.datastore.LaunchOptionsDataStore
import app.net.JsonConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import platform.gms.InstallReferrerServiceImpl
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText

/** The invite key of the install referrer (one the stand-in knows) is stored once per install. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReferrerClientBuilder::class], instrumentedPackages = ["com.android.installreferrer"])
class StartupReferrerTest {
    /**
     * CleanStores resets the fake before the activity starts, because its state is held in a
     * singleton that survives between tests.
     */
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores {
        FakeReferrerClient.referrer = """{"inviteKey":"INVITE1"}"""
        FakeReferrerClient.connections = 0
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun inviteKeyIsStoredOnce() = runBlocking {
        compose.waitForText(compose.text(R.string.first_action))
        val store = LaunchOptionsDataStore(compose.activity)
        assertEquals("INVITE1", store.inviteKeyFlow.first())

        // A later start neither asks Play again nor changes the key.
        FakeReferrerClient.referrer = """{"inviteKey":"INVITE2"}"""
        // Runs the referrer fetch again with the same store, as a later start would.
        InstallReferrerServiceImpl(compose.activity, JsonConfig.json, store).fetchUpdateInfo()
        assertEquals("INVITE1", store.inviteKeyFlow.first())
        // Only startup's own fetch connected, so the second fetch was skipped.
        assertEquals(1, FakeReferrerClient.connections)
    }
}

/** The install referrer as Play gives it, through the client's public API. */
object FakeReferrerClient : InstallReferrerClient() {
    @Volatile var referrer: String? = null
    @Volatile var connections = 0

    override fun isReady() = true
    override fun endConnection() = Unit
    /**
     * ReferrerDetails reads the referrer from the "install_referrer" bundle key.
     */
    override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
    override fun startConnection(listener: InstallReferrerStateListener) {
        // Counts each connection and reports OK straight away, so the fetch proceeds in the same
        // call.
        connections++
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
    }
}

@Implements(InstallReferrerClient.Builder::class)
class ShadowReferrerClientBuilder {
    @Implementation
    fun build(): InstallReferrerClient = FakeReferrerClient
}
