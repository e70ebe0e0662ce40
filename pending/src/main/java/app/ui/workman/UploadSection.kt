/*
 * Draws an upload card with three rows: an animated divider, a disabled progress button and the
 * upload button. Which rows are visible and enabled is worked out again on every recomposition
 * from the five flags, so callers change the card only by passing new flags. Both animated rows
 * use the same 300 ms fade with a top-anchored expand or shrink. Clicks reach the caller only
 * through onUploadClick, because the progress button's click does nothing.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette.extendedColorsLocal
import app.ui.actions.FilledIconButton
import app.chart.SmallBodyText
import app.chart.TitleText

@Composable
fun UploadSection(
    title: String,
    subtitle: String?,
    isUploaded: Boolean,
    isError: Boolean,
    isPending: Boolean,
    isDone: Boolean,
    isReady: Boolean,
    onUploadClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = extendedColorsLocal.current
    Surface(
        modifier = modifier,
        color = colors.cardBackground,
        contentColor = colors.onCardBackground,
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The upload button is enabled only while nothing is uploaded and no error is set;
            // isReady, isPending and isDone do not affect it. Example: isUploaded=false,
            // isError=false, isPending=true still gives true.
            val isUploadReady = !isUploaded && !isError
            // The divider shows on any error, or when the upload is ready and neither running nor
            // finished. Example: isReady=true, isPending=false, isDone=false gives true, and
            // isError=true gives true whatever the other flags are.
            val isUploadEnabled = isError || (isReady && !isPending && !isDone)

            TitleText(text = title, modifier = Modifier.padding(vertical = 4.dp))
            subtitle?.let {
                SmallBodyText(text = it, modifier = Modifier.padding(bottom = 4.dp))
            }
            Spacer(modifier = Modifier.size(4.dp))
            AnimatedVisibility(
                visible = isUploadEnabled,
                modifier = Modifier,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
                label = "AnimatedVisibilityVertical",
            ) {
                AnimatedDividerContent()
            }
            // Progress shows while an upload is pending or done, but an error hides it. Example:
            // isDone=true with isError=true gives false, so on error the divider shows and the
            // progress row does not.
            val isProgressVisible = (isPending || isDone) && !isError
            AnimatedVisibility(
                visible = isProgressVisible,
                modifier = Modifier,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
                label = "AnimatedVisibilityVertical",
            ) {
                FilledIconButton(
                    onClick = {},
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth(),
                    enabled = false,
                ) {
                    // The status content receives only isPending; isDone is not passed to it.
                    UploadStatusContent(isPending)
                }
            }
            FilledIconButton(
                onClick = onUploadClick,
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth(),
                enabled = isUploadReady,
            ) {
                // The label depends on isReady alone, while the enabled state comes from
                // isUploadReady.
                UploadButtonContent(isReady)
            }
        }
    }
}
