/*
 * Draws a full-width gradient card for one year. The year appears on the left in 24 sp text and
 * the earned total on the right. The total fades in over 300 ms once a report exists and fades out
 * over 300 ms if the report becomes null.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.BodyText
import app.chart.GradientButtonWithContent as GradientCard
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport

@Composable
fun YearlyReportCard(
    page: Int,
    report: RWorkmanFinanceYearlyReport?,
) {
    GradientCard(
        modifier = Modifier.fillMaxWidth(),
        elevation = 4.dp,
    ) {

        // SpaceBetween keeps the year at the start and the total at the end, however wide the card
        // is.
        Row(
            modifier = Modifier.padding(20.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BodyText(
                text = page.toString(),
                fontSize = 24.sp,
            )
            // During the exit fade, report is already null, so ReportTotalContent shows an empty
            // string while it fades out.
            AnimatedVisibility(
                visible = report != null,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
                label = "AnimatedVisibilityFade"
            ) {
                // ReportTotalContent needs the AnimatedVisibilityScope that this lambda provides
                // as its receiver.
                ReportTotalContent(report = report)
            }
        }
    }
}
