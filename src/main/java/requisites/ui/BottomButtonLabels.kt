/*
 * Holds reusable label slots for buttons and text fields. The two RowScope lambdas fit a button's
 * row content and uppercase their resource text, while the other two show their resource text
 * unchanged.
 */
package requisites.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object BottomButtonLabels {

    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel).uppercase())
    }

    val confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm).uppercase())
    }

    val codeHintLabel: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.sign_dialog_code))
    }

    val resendLabel: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.sign_dialog_resend_sms))
    }
}
