/*
 * Empties the app's persisted stores and the recorded analytics events before each test, then runs
 * an optional setup on the application context.
 */
package ru.dravitia.mobile

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.datastore.launchOptionsDataStore
import auth.tokens.tokenDataStore
import com.google.firebase.analytics.FirebaseAnalytics
import datastore.PinDataStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * A fresh install before MainActivity starts: the DataStores live on across tests in one JVM, so
 * the token, launch-option, PIN and action-counter stores are emptied, and so is the analytics record; then
 * [setup] may store what a test starts from.
 */
class CleanStores(private val setup: suspend Context.() -> Unit = {}) : ExternalResource() {
    // runBlocking makes every clear finish before the next rule launches the activity.
    override fun before() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.tokenDataStore.edit { it.clear() }
        context.launchOptionsDataStore.edit { it.clear() }
        PinDataStore(context).clearPin()
        app.datastore.ActionCounterDataStore(context).dataStore.edit { it.clear() }
        FirebaseAnalytics.getInstance().events.clear()
        // Runs last, so whatever setup stores survives the clearing above; FailedRefreshLogOutTest
        // plants its tokens this way.
        context.setup()
    }
}
