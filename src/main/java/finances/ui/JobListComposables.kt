/*
 * Builds reusable composable content for the job list: a shimmering row placeholder for lazy
 * lists, a taxpayer account summary drawn from an async result, and an uppercased label for a
 * positive button. The summary picks its layout from the loaded state and then from the debt
 * amount. The placeholder box only reserves height and leaves the drawing to the modifier it
 * receives.
 */
package finances.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import app.async.Async as UiState
import app.chart.BodyText as RegularText
import app.chart.HeadlineText as AccentText
import app.chart.HeadlineText as HeaderText
import app.contract.formatPrice as formatMoney
import app.ui.placeholder.shimmer
import java.util.Locale

/**
 * The item index is ignored, so every placeholder row looks the same, shimmering in the theme's
 * medium shape.
 */
val itemContent: @Composable LazyItemScope.(Int) -> Unit = {
    JobItemPlaceholder(null, Modifier.shimmer(true, MaterialTheme.shapes.medium))
}

val taxpayerInfoContent: @Composable (UiState<RWorkmanTaxpayerAccountInfo>) -> Unit = { state ->
    if (state is UiState.Success) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            HeaderText(stringResource(2131886285))
            val info = state.value
            // Only a debt above zero shows the two amount rows; a debt of 0f, or below, falls
            // through to the single text line.
            if (info.debtAmount > 0f) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    RegularText(stringResource(2131886284))
                    RegularText(formatMoney(info.unpaidAmount))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    AccentText(stringResource(2131886286))
                    AccentText(formatMoney(info.debtAmount))
                }
            } else {
                RegularText(stringResource(2131886287))
            }
        }
    } else {
        HeaderText(stringResource(2131886283))
    }
}

/**
 * Locale.ROOT keeps the uppercasing the same under every device locale, so a Turkish locale, for
 * example, does not change how "i" is cased.
 */
val positiveButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.button_get_data).uppercase(Locale.ROOT))
}

/** A job row's place in a loading list: a row's height, drawn by the placeholder the modifier carries. */
@Composable
fun JobItemPlaceholder(job: Any?, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(96.dp))
}
