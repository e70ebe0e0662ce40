/*
 * Provides two row-scoped composable labels for action buttons, each reading a string resource and
 * converting it to upper case when composed.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ActionButtonSlots {

    val positiveButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.workman_details_prepare).uppercase())
    }

    val neutralButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.workman_details_promo_action_skip).uppercase())
    }
}
