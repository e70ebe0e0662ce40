/*
 * Stores reusable composable lambdas as object properties, so each lambda is created once and
 * shared by every caller rather than rebuilt on recomposition. They cover a paging progress
 * indicator, the swipe-action failure text and icon, an icon-only button label, and an empty-state
 * message. They also cover a headline with empty text and a JobCard built from
 * SampleData.sampleJob with a no-op click; these last two take the caller's modifier.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chart.HeadlineText
import app.chat.bubble.JobCard
import app.config.SampleData
import app.paging.lazy.PagingProgressBar
import androidx.compose.ui.res.stringResource

internal object ComposeSingletons {
    val emptyContent: @Composable () -> Unit = { PagingProgressBar() }
    val snackbarContent: @Composable () -> Unit = { Text(text = stringResource(ru.dravitia.mobile.R.string.jobs_swipe_to_action_failed)) }
    /**
     * Reuses the swipe-failure string as the content description, so accessibility services read
     * the same message that the snackbar shows.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ru.dravitia.mobile.R.drawable.ic_waiting),
            contentDescription = stringResource(ru.dravitia.mobile.R.string.jobs_swipe_to_action_failed)
        )
    }
    
    val buttonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(ru.dravitia.mobile.R.drawable.ic_my_jobs),
            contentDescription = stringResource(ru.dravitia.mobile.R.string.auth_retry)
        )
    }

    val modifierContent: @Composable (Modifier) -> Unit = { modifier ->
        EmptyMessage(modifier = modifier)
    }

    /**
     * The caller's modifier goes to the headline, not to the Box; the Box always gets a fixed 4dp
     * top and 12dp bottom padding.
     */
    val rowContent: @Composable (Modifier) -> Unit = { modifier ->
        Box(
            modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            HeadlineText(text = "", modifier = modifier.fillMaxWidth())
        }
    }

    /**
     * Follows the same split as rowContent: the padding is fixed on the Box, and the caller's
     * modifier reaches only the JobCard.
     */
    val formContent: @Composable (Modifier) -> Unit = { modifier ->
        Box(
            modifier = Modifier.padding(vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            JobCard(
                job = SampleData.sampleJob,
                onClick = {},
                modifier = modifier
            )
        }
    }
}
