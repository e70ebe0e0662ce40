/*
 * Label slots for the confirm dialog's cancel and sign buttons. Each one reads its string resource
 * when composed and uppercases it for the button row.
 */
package requisites.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object SignButtonLabels {

    val neutralButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel).uppercase())
    }

    val positiveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.sign).uppercase())
    }
}
