/*
 * Compose test helpers: waiting in real time while advancing the Compose clock, finding and
 * clicking texts, and a rule that launches MainActivity from a custom intent.
 */
package ru.dravitia.mobile

import android.content.Intent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/** Steps shared by the tests: a screen's texts, waiting for them, clicking them; a start from an intent. */
typealias ComposeRule = AndroidComposeTestRule<*, *>

/**
 * Resolves a string resource through the activity, so the text matches the test's locale
 * qualifiers.
 */
fun ComposeRule.text(id: Int, vararg args: Any): String = activity.getString(id, *args)

/**
 * Waits until [condition] holds, letting real time pass for the app's background work and the
 * Compose clock run on with it.
 */
fun ComposeRule.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // Throws IllegalStateException once the deadline passes; the condition is checked first,
        // so a condition that already holds never fails.
        check(System.currentTimeMillis() < end) { "Condition still not satisfied after $timeoutMs ms" }
        Thread.sleep(20)
        // Each round sleeps 20 ms of real time but moves the Compose clock 100 ms, so animations
        // run ahead of wall time.
        mainClock.advanceTimeBy(100)
        waitForIdle()
    }
}

fun ComposeRule.waitForText(text: String, timeoutMs: Long = 10_000) {
    // A substring match, so a text inside a longer label also counts.
    waitFor(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
}

fun ComposeRule.waitGone(text: String, timeoutMs: Long = 10_000) {
    waitFor(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }
}

fun ComposeRule.click(text: String) {
    waitForText(text)
    // onNodeWithText matches exactly and requires a single node, so a text found only as a
    // substring, or shown twice, fails here.
    onNodeWithText(text).performClick()
    waitForIdle()
}


/**
 * Starts MainActivity from the intent [intent] builds when the test starts, after the rules before
 * this one ran (the stand-in is up): `AndroidComposeTestRule(StartedWith { ... }, StartedWith::activity)`.
 */
class StartedWith(private val intent: () -> Intent) : TestRule {
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * onActivity runs its block synchronously on the main thread, so shown is set before it is
     * returned.
     */
    val activity: MainActivity get() {
        lateinit var shown: MainActivity
        scenario.onActivity { shown = it }
        return shown
    }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        // The scenario lives only while the test body runs, and use closes it afterwards.
        override fun evaluate() = ActivityScenario.launch<MainActivity>(intent()).use { scenario = it; base.evaluate() }
    }
}
