/*
 * Robolectric test that starts MainActivity on a clean install, waits for the startup and welcome
 * screen views, then saves a PNG of the window.
 */
package ru.dravitia.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A fresh install starts through the startup screen to the welcome screen, and each
 * destination shown is logged as a screen view with its title and route. Also the start command
 * (tools/run-app.sh): what the screen shows is written to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class AppStartTest {
    /**
     * The rule order matters: the server and the emptied stores must be ready before the compose
     * rule launches the activity.
     */
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Screen classes of every recorded screen_view event, oldest first; an event with a null
     * bundle maps to null.
     */
    private fun screenViews(): List<String?> = FirebaseAnalytics.getInstance().events
        .filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
        .map { it.second?.getString(FirebaseAnalytics.Param.SCREEN_CLASS) }

    @Test
    fun startsThroughStartupToWelcomeAndLogsEachScreen() {
        // Allows up to 15 seconds of real time for startup to reach welcome.
        compose.waitFor(15_000) { "auth/welcome" in screenViews() }
        // distinct drops repeated views, so a screen logged twice counts once; the last two must
        // be the startup route template and then welcome.
        assertEquals(listOf("startup?checkUpdates={checkUpdates}", "auth/welcome"), screenViews().distinct().takeLast(2))

        compose.waitForIdle()
        val view = compose.activity.window.decorView
        // An ARGB_8888 bitmap the size of the decor view; native graphics mode makes the drawing
        // produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        // Quality 100 is ignored for PNG, which is lossless.
        File("target/screenshots/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
