/*
 * Holds ready-made composable lambdas that previews pass into slots: an empty slot, a top bar, a
 * padded content body and icon slots. As values in one object, the same instances are reused and
 * no new lambdas are built per call.
 */
package app.chart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    val emptyPreviewLambda: @Composable () -> Unit = {}

    /**
     * A flat bar with zero elevation whose back action is the shared no-op, so pressing back does
     * nothing.
     */
    val titleSubtitlePreviewLambda: @Composable () -> Unit = {
        TopAppBar(
            title = "Title",
            subtitle = "Subtitle",
            onBackPressed = EmptyPreviewAction,
            elevation = 0.dp
        )
    }

    /**
     * The padding handed to the content slot is applied to the box, so the text is inset by it.
     */
    val contentPaddingPreviewLambda: @Composable (PaddingValues) -> Unit = { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            Text("Kek")
        }
    }

    /**
     * Each icon's description comes from a string resource.
     */
    val iconTextPreviewLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            stringResource(R.string.close)
        )
    }

    val iconLabelPreviewLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_warning),
            stringResource(R.string.warning)
        )
    }
}
