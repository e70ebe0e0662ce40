/*
 * Builds a job card's date text from the schedule's two ends, falling back to a string resource
 * when neither end is set.
 */
package app.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.R
import ru.dravitia.mobile.core_data.data.remote.response.RJobSchedule
import java.text.SimpleDateFormat
import java.util.Locale

/** A job's dates as a card shows them: "12.05.2025 – 14.05.2025", one date, or "any time" when it has none. */
@Composable
fun scheduleText(schedule: RJobSchedule): String {
    val format = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
    // Dates are compared after formatting, so equal ends collapse: start and end both on
    // 12.05.2025 give the single text "12.05.2025".
    val dates = listOfNotNull(schedule.start, schedule.end).map(format::format).distinct()
    // An empty list here means both ends were null.
    return if (dates.isEmpty()) stringResource(R.string.home_jobs_any_time) else dates.joinToString(" – ")
}
