package ru.dravitia.mobile

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick

/** Steps shared by the tests: a screen's texts, waiting for them, clicking them. */
typealias ComposeRule = AndroidComposeTestRule<*, *>

fun ComposeRule.text(id: Int, vararg args: Any): String = activity.getString(id, *args)

/**
 * Waits until [condition] holds, letting real time pass for the app's background work and the
 * Compose clock run on with it.
 */
fun ComposeRule.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition still not satisfied after $timeoutMs ms" }
        Thread.sleep(20)
        mainClock.advanceTimeBy(100)
        waitForIdle()
    }
}

fun ComposeRule.waitForText(text: String, timeoutMs: Long = 10_000) {
    waitFor(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
}

fun ComposeRule.waitGone(text: String, timeoutMs: Long = 10_000) {
    waitFor(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }
}

fun ComposeRule.click(text: String) {
    waitForText(text)
    onNodeWithText(text).performClick()
    waitForIdle()
}

