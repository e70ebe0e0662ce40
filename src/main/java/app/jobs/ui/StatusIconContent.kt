package app.jobs.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Draws one icon whose drawable depends on showIcon, with the same content description in both
 * states.
 */
@Composable
internal fun StatusIconContent(showIcon: Boolean) {
    Icon(
        painter = painterResource(if (showIcon) 2131230894 else 2131230888),
        contentDescription = stringResource(2131886426),
    )
}
