/*
 * Label that shows one resource string upper-cased with uppercase(), so the casing does not depend
 * on the device locale.
 */
package finances.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val SignTabButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886326).uppercase())
}
