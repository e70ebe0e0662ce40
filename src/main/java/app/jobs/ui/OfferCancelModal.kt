/*
 * Confirms a cancellation with a scrollable column of text, a dismiss button and a cancel button
 * that stays disabled while a countdown runs from 5 to 0. The LaunchedEffect is keyed on the
 * counter, so every decrement restarts it and produces the next one-second tick without a loop.
 * While the countdown runs, the cancel label shows the remaining seconds; at zero it switches to
 * the plain decline text.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.chart.HeadlineText
import app.chart.BodyText
import app.chart.LayoutPreview
import app.ui.actions.OutlinedIconButton
import app.ui.actions.NegativeButton as QugoNegativeButton
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.mutableIntStateOf

// Cancel confirmation modal
@Composable
fun OfferCancelModal(
    onDismissClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // remember keeps the count across recompositions; it starts again at 5 only when the modal
    // re-enters composition.
    val seconds = remember { mutableIntStateOf(5) }
    // Counts down once per second; the cancel button unlocks at zero
    LaunchedEffect(seconds.intValue) {
        // At zero the effect does nothing, so the ticking stops; the count goes from 5 to 0 in
        // about five seconds.
        if (seconds.intValue > 0) {
            delay(1000)
            seconds.intValue = seconds.intValue - 1
        }
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 28.dp)
    ) {
        LayoutPreview()
        HeadlineText(
            text = stringResource(R.string.edge_case_confirmation),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
        )
        BodyText(
            text = stringResource(R.string.edge_case_confirmation_note),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 64.dp).fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        OutlinedIconButton(
            onClick = onDismissClick,
            content = CancelButtonSingletons.dismissButtonLabel,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
        )
        // Enabled only at exactly zero, so onCancelClick cannot fire before the countdown ends.
        QugoNegativeButton(
            onClick = onCancelClick,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            enabled = seconds.intValue == 0
        ) {
            // The countdown string takes the current seconds as its format argument, for example 3
            // after two ticks; both labels are upper-cased.
            Text(
                text = if (seconds.intValue > 0)
                    stringResource(R.string.edge_case_decline_alt, seconds.intValue).uppercase()
                else
                    stringResource(R.string.edge_case_decline).uppercase()
            )
        }
    }
}
