/*
 * Label for the neutral button: the back string resource in upper case, read during composition.
 */
package payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import layout.ButtonScope
import androidx.compose.material.Text

val neutralButtonContent: (@Composable ButtonScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.button_back).uppercase(),
    )
}
