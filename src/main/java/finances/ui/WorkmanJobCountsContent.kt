/*
 * Renders the workman's job-count section: a title, a total counter that opens the ALL category,
 * then five category rows, a show-more button and a divider, each wrapped in its own
 * AnimatedVisibility. Each category row is visible when expandedState is true or its own show flag
 * is set, so the caller decides which rows stay visible while collapsed. The show-more button
 * shows only while the section is collapsed and showSixthRow is false, and the divider shows in
 * every other case. Setting expandedState to true therefore reveals all five rows and the divider
 * and hides the button at the same time.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.DefaultStyledText
import app.components.JobCounter
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import app.theme.colors.AppPalette.extendedColorsLocal as LocalAppPalette
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCategorizedCountForWorkman

@Composable
fun WorkmanJobCountsContent(workman: RJobCategorizedCountForWorkman?, onCategoryClick: (JobOfferCategoryId) -> Unit, showFirstRow: Boolean, showSecondRow: Boolean, showThirdRow: Boolean, showFourthRow: Boolean, showFifthRow: Boolean, showSixthRow: Boolean, expandedState: MutableState<Boolean>) {
    Column {
            DefaultStyledText(text = stringResource(R.string.workman_finance_section_title), modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 8.dp).fillMaxWidth())
            val counterColor = LocalAppPalette.current.orangeCard
            // count is null when workman or its total is null. remember, keyed on onCategoryClick,
            // keeps the same click lambda across recompositions until a different callback
            // arrives, so JobCounter is not handed a new lambda on every pass.
            JobCounter(color = counterColor, title = stringResource(R.string.workman_jobs_total_title), count = workman?.total?.count, onClick = remember(onCategoryClick) { { onCategoryClick(JobOfferCategoryId.ALL) } }, highlighted = false)
            // Worked case: collapsed, with showFirstRow true and showSecondRow false, only the
            // first row shows. Expanding makes both rows visible.
            val firstRowVisible = expandedState.value || showFirstRow
            // Every transition uses 300 ms tweens anchored at the top: entering fades in while
            // growing downward, and exiting shrinks upward while fading out.
            AnimatedVisibility(visible = firstRowVisible, enter = fadeIn(tween(durationMillis = 300)) + expandVertically(tween(durationMillis = 300), Alignment.Top), exit = shrinkVertically(tween(durationMillis = 300), Alignment.Top) + fadeOut(tween(durationMillis = 300)), label = "AnimatedVisibilityVertical") {
                JobCountBadgeC(workman, onCategoryClick)
            }
            val secondRowVisible = expandedState.value || showSecondRow
            AnimatedVisibility(visible = secondRowVisible, enter = fadeIn(tween(durationMillis = 300)) + expandVertically(tween(durationMillis = 300), Alignment.Top), exit = shrinkVertically(tween(durationMillis = 300), Alignment.Top) + fadeOut(tween(durationMillis = 300)), label = "AnimatedVisibilityVertical") {
                JobCountBadgeD(workman, onCategoryClick)
            }
        val thirdRowVisible = expandedState.value || showThirdRow
        AnimatedVisibility(visible = thirdRowVisible, enter = fadeIn(tween(durationMillis = 300)) + expandVertically(tween(durationMillis = 300), Alignment.Top), exit = shrinkVertically(tween(durationMillis = 300), Alignment.Top) + fadeOut(tween(durationMillis = 300)), label = "AnimatedVisibilityVertical") {
                JobCountBadgeE(workman, onCategoryClick)
            }
        val fourthRowVisible = expandedState.value || showFourthRow
        AnimatedVisibility(visible = fourthRowVisible, enter = fadeIn(tween(durationMillis = 300)) + expandVertically(tween(durationMillis = 300), Alignment.Top), exit = shrinkVertically(tween(durationMillis = 300), Alignment.Top) + fadeOut(tween(durationMillis = 300)), label = "AnimatedVisibilityVertical") {
                JobCountBadgeF(workman, onCategoryClick)
            }
        val fifthRowVisible = expandedState.value || showFifthRow
        AnimatedVisibility(visible = fifthRowVisible, enter = fadeIn(tween(durationMillis = 300)) + expandVertically(tween(durationMillis = 300), Alignment.Top), exit = shrinkVertically(tween(durationMillis = 300), Alignment.Top) + fadeOut(tween(durationMillis = 300)), label = "AnimatedVisibilityVertical") {
                JobCountBadgeG(workman, onCategoryClick)
            }
        // Worked case: expanded false and showSixthRow false shows the button and hides the
        // divider. If either becomes true, the two swap, since the divider's condition at 147 is
        // the exact negation of this one.
        val showMoreVisible = !expandedState.value && !showSixthRow
        AnimatedVisibility(visible = showMoreVisible, enter = fadeIn(tween(durationMillis = 300)) + expandVertically(tween(durationMillis = 300), Alignment.Top), exit = shrinkVertically(tween(durationMillis = 300), Alignment.Top) + fadeOut(tween(durationMillis = 300)), label = "AnimatedVisibilityVertical") {
                // ActionButtonSection receives the MutableState itself rather than its current
                // value, so it can both read and write the shared expanded flag.
                ActionButtonSection(expandedState)
            }
        AnimatedVisibility(visible = expandedState.value || showSixthRow, enter = fadeIn(tween(durationMillis = 300)) + expandVertically(tween(durationMillis = 300), Alignment.Top), exit = shrinkVertically(tween(durationMillis = 300), Alignment.Top) + fadeOut(tween(durationMillis = 300)), label = "AnimatedVisibilityVertical") {
                SpacedDivider(modifier = Modifier.padding(top = 3.dp, bottom = 3.dp))
            }
    }
}
