/*
 * Drives the worker stepper's personal-data step and its failure screen under Robolectric, and
 * checks what reaches the user record that the Backend rule keeps. Each test replaces
 * MainActivity's content through show with the stepper graph, started directly at the wanted
 * route, so the activity's own startup navigation never picks the screen. The rules run in their
 * declared order: the backend wraps everything, CleanStores is seeded through signedIn(backend),
 * and the compose rule launches the activity last, inside both.
 */
package ru.dravitia.mobile.stepper

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.workman.navigation.WorkmanNavGraph
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.type
import ru.dravitia.mobile.auth.user
import ru.dravitia.mobile.pin.signedIn
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText
import ru.dravitia.mobile.waitGone

/**
 * Step 2 of the stepper and the final submit's failure screen. Step 2 is reached through the required-documents upload, which is not in the build yet, so the
 * test shows the stepper's own graph (WorkmanNavGraph) from step 2 under a snackbar host, as the app's root
 * screen does.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStepTest {
    /**
     * One Backend instance serves as the outermost rule and is also handed to signedIn, so both
     * rules work against the same server.
     */
    private val backend = Backend()
    @get:Rule(order = 0) val backendRule = backend
    @get:Rule(order = 1) val stores = CleanStores(signedIn(backend))
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun fieldErrorsShowUnderTheirFieldsThenTheSavedProfileGoesOnToStep4() {
        // The start destination is written exactly as the graph declares the route, placeholders
        // included, because NavHost needs it to match a declared route.
        show("stepper/workman/2?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}")
        compose.type(compose.text(R.string.personal_data_last_name), "Иванов")
        compose.type(compose.text(R.string.personal_data_first_name), "Иван")
        compose.type(compose.text(R.string.personal_data_middle_name), "Иванович")
        compose.type(compose.text(R.string.email), "ivan@")
        // ignoreCase lets the match work whether the button shows its label in capitals or not.
        compose.onNode(hasClickAction() and hasText(compose.text(R.string.next), ignoreCase = true)).performScrollTo().performClick()
        compose.waitForText("Укажите дату рождения")
        compose.waitForText("Некорректный адрес электронной почты")
        // The field errors must come without the general server-error message.
        compose.waitGone(compose.text(R.string.server_error))

        compose.onAllNodesWithText(compose.text(R.string.personal_data_birthdate), substring = true).onFirst().performScrollTo().performClick()
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months count from zero, so 4 is May and the date picked is
            // 1990-05-15.
            updateDate(1990, 4, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.type(compose.text(R.string.personal_data_birth_place), "Москва")
        compose.type(compose.text(R.string.email), "ivan@example.ru")
        compose.onNode(hasClickAction() and hasText(compose.text(R.string.next), ignoreCase = true)).performScrollTo().performClick()
        compose.waitForText(compose.text(R.string.workman_documents_step_title))
        // This is the same number StepsTest reads as its signed-in worker, so this is the user
        // that CleanStores signed in.
        val user = backend.user("79990001122")!!
        // A successful save records step 2 in the user's steps array.
        assertTrue(user["steps"].asJsonArray.any { it.asInt == 2 })
        assertTrue(user.toString().contains("Иванович") && user.toString().contains("ivan@example.ru"))
    }

    @Test
    fun sentForReviewScreenGoesBackToStep1() {
        show("stepper/workman/failure")
        // The failure route opens on the screen titled with title_ndv_success_screen.
        compose.waitForText(compose.text(R.string.title_ndv_success_screen))
        compose.onNode(hasClickAction() and hasText(compose.text(R.string.local__proceed_positive_button), ignoreCase = true)).performScrollTo().performClick()
        // The INN field's label shows that proceeding led back to step 1.
        compose.waitForText(compose.text(R.string.data_type_inn))
    }

    /** The stepper's own graph from [start], under a snackbar host as the app's root screen has. */
    private fun show(start: String) {
        // setContent has to run on the main thread, so it is posted there from the test thread.
        compose.activity.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                val snackbar = remember { SnackbarHostState() }
                Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { NavHost(nav, start) {
                    // WorkmanNavGraph returns a graph builder that is applied to this NavHost; the
                    // four empty lambdas make every callback the graph invokes do nothing.
                    WorkmanNavGraph(snackbar, nav, {}, {}, {}, {})(this)
                } }
            }
        }
    }
}
