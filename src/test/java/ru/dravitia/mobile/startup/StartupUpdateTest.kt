/*
 * Checks that startup asks Play's app-update manager and still reaches welcome when no update
 * exists. A shadow of AppUpdateManagerFactory returns Play's FakeAppUpdateManager and records it
 * in a static field. The test clears that field before launch and asserts afterwards that it was
 * set.
 */
package ru.dravitia.mobile.startup

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText

/** At start the update check asks Play's app-update manager; with no update, startup goes on to routing. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowUpdateManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class StartupUpdateTest {
    @get:Rule(order = 0) val backend = Backend()
    /**
     * Clearing the manager before launch means a non-null value afterwards proves this startup
     * created it.
     */
    @get:Rule(order = 1) val stores = CleanStores { ShadowUpdateManagerFactory.manager = null }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun noUpdateGoesOnToRouting() {
        compose.waitForText(compose.text(R.string.first_action))
        // Proves the update check reached the factory.
        assertNotNull(ShadowUpdateManagerFactory.manager)
    }
}

/** Play's own fake update manager in place of the real one (no Play Store on the host). */
@Implements(AppUpdateManagerFactory::class)
class ShadowUpdateManagerFactory {
    companion object {
        /**
         * The last manager created, which the test reads.
         */
        var manager: FakeAppUpdateManager? = null

        /**
         * Robolectric calls shadowed static methods, so create must be a real static method.
         */
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).also { manager = it }
    }
}
