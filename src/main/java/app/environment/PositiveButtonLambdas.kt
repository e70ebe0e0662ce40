/*
 * Holds one shared row-scoped label that shows the environment positive-button string upper-cased
 * with Locale.ROOT, so the case mapping does not depend on the device locale.
 */
package app.environment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

object PositiveButtonLambdas {
    val positiveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.environment_positive_button_label).uppercase(Locale.ROOT))
    }
}
