/*
 * Builds the row inside the job count card: a leading jobs icon, a caption above a pluralised job
 * count, and a trailing "more" icon.
 */
package finances.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette
import app.chart.CaptionText
import app.chart.SubtitleText
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCount

@Composable
fun JobCountRowContent(jobCount: RJobCount?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a 40 dp icon and 20 dp padding above and below it, the row is at least 80 dp tall.
        Icon(
            painter = painterResource(R.drawable.ic_jobs_in_work),
            contentDescription = stringResource(R.string.jobs_in_work),
            modifier = Modifier
                .padding(start = 20.dp, end = 12.dp, top = 20.dp, bottom = 20.dp)
                .size(40.dp),
            tint = MaterialTheme.colors.primaryVariant
        )
        // weight(1f) gives the text column all the width left after the fixed-size icons and
        // spacer, which pushes the trailing icon to the end.
        Column(modifier = Modifier.weight(1f)) {
            CaptionText(stringResource(R.string.active_jobs_text))
            // A null jobCount shows as 0. The count is passed twice: once to choose the plural
            // form and once as the format argument. For example, 3 selects the form for 3 and
            // fills 3 into it.
            SubtitleText(
                pluralStringResource(
                    R.plurals.jobs_count,
                    jobCount?.count ?: 0,
                    jobCount?.count ?: 0
                )
            )
        }
        // The tint comes from the extended palette's composition local, so it follows whichever
        // palette is provided above this composable.
        Icon(
            painter = painterResource(R.drawable.ic_more),
            contentDescription = stringResource(R.string.more),
            modifier = Modifier.padding(start = 12.dp),
            tint = AppPalette.extendedColorsLocal.current.onGreenGradient
        )
        // The trailing icon has no end padding, so this spacer supplies the 20 dp right margin
        // that matches the leading icon's start padding.
        Spacer(modifier = Modifier.width(20.dp))
    }
}
