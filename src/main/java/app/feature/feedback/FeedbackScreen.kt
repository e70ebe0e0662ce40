/*
 * Renders a stateless feedback form: the caller owns the star rating and the comment text and
 * receives changes through callbacks. A scrollable column stacks the headings, the star bar, a
 * comment field that animates in and out as the rating changes, and the send button. The button's
 * enabled state combines sendEnabled with a nonzero rating.
 */
package app.feature.feedback

import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.BodyText
import app.chart.LayoutPreview
import app.chart.ModifiedText
import app.chart.StarRatingBar
import app.ui.actions.FilledIconButton
import app.ui.actions.TextFieldWithSupportingText
import ru.dravitia.mobile.feature_modal.R

object FeedbackScreen {
    @Composable
    fun FeedbackContent(stars: Int, onStarsChange: (Int) -> Unit, feedback: String, onFeedbackChange: (String) -> Unit, onSendClick: () -> Unit, sendEnabled: Boolean = true) {
        val focusManager = LocalFocusManager.current
        // The column scrolls so that content taller than the available space, such as a long
        // comment, stays reachable.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 28.dp)
        ) {
            LayoutPreview()
            BodyText(stringResource(R.string.feedback_title), Modifier.padding(vertical = 16.dp))
            ModifiedText(
                stringResource(R.string.feedback_description),
                Modifier.fillMaxWidth().padding(vertical = 28.dp),
            )
            StarRatingBar(stars, onStarsChange, Modifier.padding(bottom = 28.dp).fillMaxWidth())
            // The comment field is shown only for ratings from 1 to 3.
            androidx.compose.animation.AnimatedVisibility(
                visible = stars in 1..3,
                modifier = Modifier,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), Alignment.Top),
                exit = shrinkVertically(tween(300), Alignment.Top) + fadeOut(tween(300)),
                label = "AnimatedVisibilityVertical"
            ) {
                TextFieldWithSupportingText(
                    feedback,
                    onFeedbackChange,
                    Modifier.padding(bottom = 28.dp),
                    Modifier.defaultMinSize(minHeight = 92.dp),
                    sendEnabled,
                    supportingText = stringResource(R.string.feedback_counter_text),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                    singleLine = false
                )
            }
            // The button is enabled only when sendEnabled is true and a rating is chosen. For
            // example, stars 0 keeps it disabled, while stars 4 enables it with the comment field
            // hidden.
            FilledIconButton(
                onSendClick,
                Modifier.fillMaxWidth(),
                sendEnabled && stars > 0,
                content = FeedbackComposables.PositiveButtonLambda
            )
        }
    }
}
