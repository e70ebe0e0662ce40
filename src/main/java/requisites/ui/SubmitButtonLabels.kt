/*
 * Label slot for a submit button that shows the next string resource, uppercased, inside the
 * button's row content.
 */
package requisites.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object SubmitButtonLabels {

    val submitButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.next).uppercase())
    }
}
