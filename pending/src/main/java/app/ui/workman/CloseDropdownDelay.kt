/*
 * Waits 250 ms, then calls m(false); it must run inside a coroutine.
 */
package app.ui.workman

suspend fun CloseDropdownDelay(dropdownState: b0.j_2) {
    kotlinx.coroutines.delay(250)
    dropdownState.m(false)
}
