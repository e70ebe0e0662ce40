/*
 * Runs the become-self-employed (NPD) stepper in the signed-in activity by replacing its content
 * with a NavHost that starts at the stepper's route. The test picks a bank and checks the view
 * intent opened for its help link. It then sees the no-access state, binds the tax service on the
 * backend, refreshes and continues. Finally it checks that the graph called the callback this test
 * passes in fifth position.
 */
package ru.dravitia.mobile.stepper

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.workman.navigation.WorkmanNavGraph
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.storedAccessToken
import ru.dravitia.mobile.click
import ru.dravitia.mobile.pin.signedIn
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText

/**
 * Becoming self-employed (NPD). Nothing in the app opens "become self-employed" yet, so the test shows the
 * stepper's own graph (WorkmanNavGraph) from that route in the signed-in activity.
 */
@RunWith(RobolectricTestRunner::class)
class NpdTest {
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun pickedBankOpensItsLinkThenThePermissionStateShowsAndRefreshesThenSuccess() {
        // Set from inside the graph's fifth callback and asserted at the end.
        var startup = false
        // setContent must run on the UI thread. It replaces MainActivity's own content.
        compose.activity.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                // The popBack placeholder is left as it is in the start route.
                NavHost(nav, "stepper/workman/npd/create?popBack={popBack}") {
                    // WorkmanNavGraph returns a builder extension, which is applied to this
                    // NavHost's graph builder.
                    WorkmanNavGraph(SnackbarHostState(), nav, {}, {}, { startup = true }, {})(this)
                }
            }
        }
        compose.click(compose.text(R.string.npd_add_tax_system_sber))
        // The later pick replaces the first, so the help link is Alpha's.
        compose.click(compose.text(R.string.npd_add_tax_system_alpha))
        compose.click(compose.text(R.string.npd_create_help).uppercase())
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened URL must equal the Remote Config value for Alpha's link.
        assertEquals(FirebaseRemoteConfig.getInstance().getString("smz_create_link_alpha"), opened.dataString)

        compose.waitForText(compose.text(R.string.workman_tab_status_smz_noaccess))
        // Binds the tax service on the backend directly, so only a refresh shows the change.
        backend.call("POST", "open-api/v1/workman/fns/bind", null, storedAccessToken())
        compose.click(compose.text(R.string.npd_permissions_refresh))
        compose.waitForText(compose.text(R.string.workman_tab_status_smz_active))
        compose.click(compose.text(R.string.npd_permissions_continue).uppercase())
        compose.click(compose.text(R.string.local__proceed_positive_button).uppercase())
        // The fifth callback ran after the last confirmation.
        assertTrue(startup)
    }
}
