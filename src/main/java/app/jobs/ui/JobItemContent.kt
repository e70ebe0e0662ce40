/*
 * Renders one entry of the job list: a job becomes a JobCard whose click hands the job to the
 * callback, and a header becomes a headline describing how many jobs there are.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.HeadlineText
import app.chat.bubble.JobCard
import feature.jobs.list.JobItem
import ru.dravitia.mobile.core_data.data.remote.response.RJob

internal class JobItemContent(
    private val onJobClick: (RJob) -> Unit,
) {

    @Composable
    operator fun invoke(jobUiModel: JobItem, modifier: Modifier) {
        // Only Job and Header entries render anything. Any other JobItem subtype produces no UI.
        if (jobUiModel is JobItem.Job) {
            // Remembered per job and callback, so the card keeps the same click object across
            // recompositions.
            val onClick = remember(jobUiModel, onJobClick) {
                JobClickAction(onJobClick, jobUiModel)
            }
            JobCard(jobUiModel.item, onClick, modifier.padding(vertical = 4.dp), false)
        } else if (jobUiModel is JobItem.Header) {
            val count = jobUiModel.count
            // A null count shows the generic description rather than a number.
            val jobsCountStr = if (count == null) {
                stringResource(id = R.string.jobs_default_count_description)
            } else {
                // The count both picks the plural form and fills the format argument; a count of 3
                // selects the form for 3 and inserts 3 into it.
                pluralStringResource(
                    id = R.plurals.jobs_count_description,
                    count = count,
                    count
                )
            }
            HeadlineText(
                jobsCountStr,
                modifier.padding(top = 4.dp, bottom = 12.dp),
            )
        }
    }
}
