/*
 * Builds an uppercase resend-button label, either with or without a countdown number.
 */
package app.otp.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class NeutralButtonLabel(private val labelArg: Int) {
    @Composable
    operator fun RowScope.invoke() {
        // A positive labelArg such as 30 is formatted into resend_code_after, while 0 or a
        // negative value falls back to plain resend_code.
        val label = if (labelArg > 0) stringResource(R.string.resend_code_after, labelArg).uppercase()
        else stringResource(R.string.resend_code).uppercase()
        Text(label)
    }
}
