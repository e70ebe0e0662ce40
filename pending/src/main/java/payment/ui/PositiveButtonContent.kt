/*
 * Label for the positive button: the change string resource in upper case, read during
 * composition.
 */
package payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import layout.ButtonScope
import androidx.compose.material.Text

val positiveButtonContent: (@Composable ButtonScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.button_change).uppercase(),
    )
}
