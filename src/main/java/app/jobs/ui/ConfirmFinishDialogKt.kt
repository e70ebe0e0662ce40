/*
 * Lays out the finish-job confirmation as a scrollable column: LayoutPreview, a title, a centred
 * message and two full-width buttons. The outlined continue button calls onDismissClick and the
 * filled finish button calls onFinishClick. The dialog holds no state and leaves both outcomes to
 * the caller.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.LayoutPreview
import app.chart.ModifiedText
import app.chart.SmallBodyText
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton

@Composable
fun FinishDialog(
    onDismissClick: () -> Unit,
    onFinishClick: () -> Unit,
) {
    // verticalScroll lets the content scroll when the 64 dp message padding and the stacked
    // buttons are taller than the space available. Padding is 16 dp on each side, 0 at the top and
    // 28 dp at the bottom.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 28.dp,
            ),
    ) {
        LayoutPreview()

        ModifiedText(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 16.dp,
                ),
            text = stringResource(R.string.ttl_check_point_finish_job),
        )

        SmallBodyText(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 64.dp,
                )
                .fillMaxWidth(),
            text = stringResource(R.string.msg_finish_job_offer_confirm),
            textAlign = TextAlign.Center,
        )
        // The continue button calls onDismissClick. Both buttons take 8 dp top padding and the
        // full width, so they stack as two equal bars.
        OutlinedIconButton(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                )
                .fillMaxWidth(),
            onClick = onDismissClick,
        ) {
            Text(stringResource(R.string.label_continue))
        }

        FilledIconButton(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                )
                .fillMaxWidth(),
            onClick = onFinishClick,
        ) {
            Text(stringResource(R.string.label_action_finish))
        }
    }
}
