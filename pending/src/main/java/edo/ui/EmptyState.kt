package edo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText

@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(start = 32.dp, top = 56.dp, end = 32.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp * 1.6f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BodyText(
            text = stringResource(id = R.string.empty_document_list),
            modifier = Modifier.padding(top = 28.dp),
            textAlign = TextAlign.Center,
        )
    }
}
