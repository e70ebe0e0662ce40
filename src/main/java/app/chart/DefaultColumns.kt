/*
 * Stacks the bar chart, at a fixed 200 dp height, above an optional line with the monthly average
 * formatted as a price. The column has 20 dp padding and 16 dp between its items.
 */
package app.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contract.formatPrice

/** The bar chart at the height the cards give it, with the monthly average under it when known. */
@Composable
fun DefaultColumns(data: ColumnPlotData, average: Float?, modifier: Modifier = Modifier) {
    Column(modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        drawChart(data, Modifier.fillMaxWidth().height(200.dp))
        // A null average drops the line entirely instead of showing an empty or zero amount.
        if (average != null) BodyText(stringResource(R.string.finances_monthly_average, formatPrice(average)))
    }
}
