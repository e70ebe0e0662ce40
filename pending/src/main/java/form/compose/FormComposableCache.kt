/*
 * Keeps reusable composable lambdas for the INN form's error title bar, hint, taxpayer row,
 * progress bar and continue button. Each is built once when the object is first used, so every
 * read returns the same instance, and the lambdas that take a Modifier apply the caller's modifier
 * inside.
 */
package form.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.TopAppBar
import app.notification.defaultIconAndColors
import app.paging.lazy.PagingProgressBar
import androidx.compose.ui.res.stringResource

object FormComposableCache {
    val errorTextLambda: @Composable () -> Unit = {
        TopAppBar(
            stringResource(R.string.error_corrrent_system_input_inn_entity),
            showBackButton = false
        )
    }

    val hintTextLambda: @Composable (Modifier) -> Unit = { modifier ->
        ErrorState(modifier)
    }

    val taxpayerSelectorLambda: @Composable (Modifier) -> Unit = {
        Box(modifier = Modifier.padding(vertical = 4.dp)) {
            // The caller's modifier goes to the item, while the surrounding Box keeps its own 4 dp
            // vertical padding; clicks do nothing, through EmptyAction.
            NotificationItem(
                iconAndColors = defaultIconAndColors,
                onClick = EmptyAction,
                modifier = it,
            )
        }
    }

    val progressLambda: @Composable () -> Unit = { PagingProgressBar() }

    val positiveButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.label_continue).uppercase())
    }
}
