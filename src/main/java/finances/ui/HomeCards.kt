/*
 * Renders two home cards: a month card with the earned total, and a column of EDO document
 * counters whose rows report a DocumentFilter to onSelect. Both accept null data and still draw,
 * so they can appear before the summary loads.
 */
package finances.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.DefaultStyledText
import app.chart.SmallBodyText
import app.contract.formatPrice
import app.edo.documents.DocumentFilter
import app.paging.lazy.IconTextRow
import ru.dravitia.mobile.feature_home.data.remote.response.RDocumentRecipientStats
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject

/** The month card: the month's name and the income the home summary reports for it. */
@Composable
fun WorkmanHomeCardContent(
    date: String,
    workmanHome: RWorkmanHomeObject?,
) {
    Column(modifier = Modifier.padding(20.dp)) {
        DefaultStyledText(date)
        // A null summary or a null finances block shows an income of formatPrice(0f) rather than
        // hiding the line.
        SmallBodyText(
            stringResource(
                R.string.home_finances_income_card_amount,
                formatPrice(workmanHome?.finances?.earnedTotal ?: 0f),
            )
        )
    }
}

/** The EDO document counters; a row click opens the documents of that state. */
@Composable
fun ReportStats(
    isVisible: Boolean,
    derivedStats: RDocumentRecipientStats?,
    isExpanded: MutableState<Boolean>,
    onSelect: (DocumentFilter) -> Unit,
) {
    Column {
        // The received tab lists both SUBMITTED (incoming) and RECEIVED documents, so the row counts both.
        val received = derivedStats?.let { it.incoming + it.received }
        // With null stats the sum is null too, so the row gets no count rather than 0.
        IconTextRow(Color.Gray, stringResource(R.string.home_documents_received), received, { onSelect(DocumentFilter.RECEIVED_BY_RECIPIENT) })
        // The signed and rejected rows pass their counts straight through, and each row's click
        // maps to exactly one DocumentFilter.
        IconTextRow(Color.Green, stringResource(R.string.home_documents_signed), derivedStats?.signed, { onSelect(DocumentFilter.SIGNED_BY_RECIPIENT) })
        IconTextRow(Color.Red, stringResource(R.string.home_documents_rejected), derivedStats?.rejected, { onSelect(DocumentFilter.REJECTED_BY_RECIPIENT) })
    }
}
