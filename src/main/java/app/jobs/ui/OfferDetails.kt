/*
 * Renders a scrollable job offer: a headline and an explanation, then two captioned values from
 * the job's offer arbitration, a formatted amount and a reason. Nulls fall back to empty text, so
 * both captions still show when no arbitration exists. Two full-width buttons at the end pass
 * dismiss and accept to the caller; the function holds no state.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contract.formatPrice
import app.chart.BodyText
import app.chart.CaptionText
import app.chart.HeadlineText
import app.chart.LayoutPreview
import app.ui.actions.OutlinedIconButton
import app.ui.actions.FilledIconButton
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.core_data.data.remote.response.RJob

// Job offer card
@Composable
fun renderOffer(
    job: RJob,
    onDismissClick: () -> Unit,
    onAcceptClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 28.dp)
    ) {
        LayoutPreview()
        HeadlineText(
            text = stringResource(R.string.select_opponent_note),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
        )
        BodyText(
            text = stringResource(R.string.select_opponent_explain),
            modifier = Modifier.padding(top = 28.dp, bottom = 16.dp)
        )
        CaptionText(
            text = stringResource(R.string.finance_group),
            modifier = Modifier.padding(top = 8.dp)
        )
        // formatPrice runs only when an arbitration exists; a null offer or arbitration gives
        // empty text, not a formatted amount.
        BodyText(
            text = job.offer?.arbitration?.let { formatPrice(it.amount) } ?: "",
            modifier = Modifier
        )
        CaptionText(
            text = stringResource(R.string.comment_group),
            modifier = Modifier.padding(top = 8.dp)
        )
        // Any null along the chain, including a null reason, shows as empty text.
        BodyText(
            text = job.offer?.arbitration?.reason ?: "",
            modifier = Modifier
        )
        // These 16dp plus the outlined button's own 8dp top padding leave 24dp between the reason
        // and the first button.
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedIconButton(
            onClick = onDismissClick,
            content = OfferButtonLambdas.neutralButtonLambda,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
        )
        FilledIconButton(
            onClick = onAcceptClick,
            content = OfferButtonLambdas.positiveButtonLambda,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
        )
    }
}
