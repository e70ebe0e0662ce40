/*
 * Alternate label showing the same resource string as SignTabButtonTextLambda, upper-cased with
 * uppercase(), which ignores the device locale.
 */
package finances.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val SignTabButtonTextAltLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886326).uppercase())
}
