package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.TopAppBar
import app.chart.BodyText
import app.chart.CaptionText
import app.theme.colors.AppPalette.extendedColorsLocal
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.feature_job.R
import ru.dravitia.mobile.feature_job.data.remote.response.JobTimelineEntry

/**
 * Screen showing list of messages
 *
 * @param onBackPressed action on back navigation button click
 * @param messages list of messages
 */
@Composable
fun ChatScreen(
    onBackPressed: () -> Unit,
    lazyListState: LazyListState,
    canSend: Boolean,
    showEmptyState: Boolean,
    account: RAccount?,
    messages: List<JobTimelineEntry>,
    message: String,
    onMessageChange: (String) -> Unit,
    onMessageSend: () -> Unit,
) {
    // Screen with a titled top bar whose back button calls onBackPressed; content is inset by the
    // scaffold padding.
    Scaffold(
        topBar = { TopAppBar(stringResource(id = R.string.feature_jobs_messages_title), onBackPressed = onBackPressed) },
    ) { padding ->
        Surface(
            modifier = Modifier.padding(padding)
        ) {
            // Header, list, input and send state are all handed to AccountJobsContent.
            AccountJobsContent(
                account = account,
                showEmptyState = showEmptyState,
                listState = lazyListState,
                jobs = messages,
                title = message,
                onTitleChange = onMessageChange,
                disabled = !canSend,
                onApplyClick = onMessageSend
            )
        }
    }
}

/**
 * Message list, laid out bottom-up for a chat view.
 */
@Composable
fun MessageList(
    lazyListState: LazyListState,
    messages: List<JobTimelineEntry>
) {
    // reverseLayout puts index zero at the bottom, so messages must be ordered newest first to
    // show the newest message nearest the input.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(16.dp),
        reverseLayout = true,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are added by MessageListContent rather than inline.
        MessageListContent(messages).invoke(this)
    }
}

/**
 * Centered title and gray subtitle, pinned to the bottom of the available space.
 */
@Composable
fun ChatHeader() {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BodyText(
            text = stringResource(id = R.string.seller_profile_title),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        val subtitle = stringResource(id = R.string.seller_profile_subtitle)
        // The subtitle color comes from the extended palette, not MaterialTheme.
        val subtitleGrayColor = extendedColorsLocal.current.onSurfaceGray
        CaptionText(
            text = subtitle,
            modifier = Modifier.padding(top = 6.dp),
            color = subtitleGrayColor,
            textAlign = TextAlign.Center,
        )
    }
}
