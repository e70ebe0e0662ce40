/*
 * Lays out a full-height screen in three stacked parts. At the top is an account header with an
 * avatar and display name. The middle area fades between a placeholder and a row of job previews.
 * At the bottom is a multi-line search field beside a round confirm button. It keeps no state of
 * its own: the title text, list scroll position and disabled flag all come from the caller, and
 * edits and taps go back out through onTitleChange and onApplyClick.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.ui.common.UserAvatar
import app.ui.actions.FilledIconButton as AppButton
import app.ui.actions.TextFieldWithSupportingText as AppTextField
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.feature_job.data.remote.response.JobPreview

@Composable
internal fun AccountJobsContent(
    account: RAccount?,
    showEmptyState: Boolean,
    jobs: List<JobPreview>,
    listState: LazyListState,
    title: String,
    onTitleChange: (String) -> Unit,
    disabled: Boolean,
    onApplyClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null account the header still renders, passing an empty name and a null
            // avatar URL.
            val accountName = account?.name ?: ""
            val avatarUrl = account?.picture?.url
            UserAvatar(accountName, avatarUrl)
            BodyText(account?.displayName ?: "", Modifier.padding(start = 8.dp))
        }
        // weight(1f) gives this box all the height the two fixed rows leave over.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // The placeholder shows only when the caller asks for the empty state and there are no
            // jobs. If showEmptyState is false and jobs is empty, neither this nor the list below
            // is visible.
            val hasError = showEmptyState && jobs.isEmpty()
            androidx.compose.animation.AnimatedVisibility(
                visible = hasError,
                modifier = Modifier,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
                label = "AnimatedVisibilityFade",
            ) {
                JobsPlaceholder(3)
            }
            // This and hasError can never both be true, because hasError needs an empty list. The
            // two blocks therefore cross-fade over the same 300 ms rather than overlap at rest.
            val showList = jobs.isNotEmpty()
            androidx.compose.animation.AnimatedVisibility(
                visible = showList,
                modifier = Modifier,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
                label = "AnimatedVisibilityFade",
            ) {
                JobsPreviewRow(showList, listState, jobs)
            }
            // soft fade over the top and bottom edges of the list area
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(Brush.verticalGradient(listOf(MaterialTheme.colors.background, Color.Transparent)))
                    .align(Alignment.TopCenter)
            )
            // Declared after the list, so the Box draws both spacers on top of it. The colours run
            // the other way here so the opaque end sits on the bottom edge.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colors.background)))
                    .align(Alignment.BottomCenter)
            )
        }
        Row(
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 28.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the field take whatever width the button leaves, and singleLine =
            // false lets the text wrap onto more lines.
            AppTextField(
                title,
                onTitleChange,
                Modifier.weight(1f),
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = false,
            )
            // RoundedCornerShape(50) rounds each corner by half the button's size. The empty
            // contentPadding leaves the check icon no inner padding.
            AppButton(
                onClick = onApplyClick,
                modifier = Modifier.padding(start = 8.dp),
                enabled = !disabled,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                contentPadding = PaddingValues(),
            ) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    }
}
