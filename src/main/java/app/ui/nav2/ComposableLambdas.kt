/*
 * Holds two reusable composable button contents that render the clear-all and logout strings in
 * uppercase inside a RowScope.
 */
package app.ui.nav2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableLambdas {

    /**
     * The uppercase step runs on the resolved string, so each translation is uppercased when it
     * renders.
     */
    val positiveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.action_clear_all).uppercase(),
        )
    }

    val neutralButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.action_logout).uppercase(),
        )
    }
}
