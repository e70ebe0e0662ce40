/*
 * When invoked, clears a field by passing an empty string to onValueChange.
 */
package app.otp.screen

internal class ClearDigitAction2(private val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
