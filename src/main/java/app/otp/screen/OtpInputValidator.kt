/*
 * Forwards a value to onValid only when it fully matches InputMask.digitPattern.
 */
package app.otp.screen

import app.mask.InputMask

class OtpInputValidator(private val onValid: (String) -> Unit) : (String) -> Unit {

    override fun invoke(value: String) {
        if (InputMask.digitPattern.matches(value)) {
            onValid(value)
        }
    }
}
