/*
 * Renders an environment form as a callable composable object. Every text, error message, flag and
 * callback arrives as a constructor value, and invoke draws them into one scrolling column. The
 * showTopField flag picks between two modes: when it is set, a word-capitalized text field appears
 * above the phone field; when it is not, a restore link appears below that field instead. The
 * keyboard actions for both fields are built from pageState, and the skip button is shown only
 * when showSkipButton is set.
 */
package app.environment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.BodyText
import app.mask.InputMask
import app.state.PageState
import app.theme.Dimens
import app.ui.actions.FilledIconButton as AppPositiveButton
import app.ui.actions.MaskedTextField as AppTextField
import app.ui.actions.TextIconButton as AppTextButton

/**
 * All properties are read-only vals, so a caller changes what is shown by building a new
 * ScreenContent instead of mutating this one.
 */
class ScreenContent(
    val showTopField: Boolean,
    val topSubtitle: String?,
    val topTitle: String,
    val topTextStyle: InputMask,
    val bottomSubtitle: String?,
    val bottomTitle: String,
    val bottomTextStyle: InputMask,
    val onRestoreClick: () -> Unit,
    val showSkipButton: Boolean,
    val onSkipClick: () -> Unit,
    val onContinueClick: () -> Unit,
    val continueEnabled: Boolean,
    val pageState: PageState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Scroll is applied before padding, so the padding is inside the scrolling content and
        // moves with it.
        // Top arrangement with start alignment; the Spacer weighted at 1.0 further down is what
        // pushes the buttons to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenHorizontalPadding, vertical = Dimens.screenVerticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With showTopField true, this field takes ImeAction.Next and comes before the phone
            // field. The restore link further down uses the inverse condition, so exactly one of
            // the two is shown.
            if (showTopField) {
                BodyText(stringResource(2131886883))
                // One action object fills all six KeyboardActions slots (done, go, next, previous,
                // search, send), so whichever IME action fires runs the same code.
                val topAction = FirstFieldKeyboardAction(pageState)
                // A non-null topSubtitle does double duty: it is shown as the supporting text and
                // it also switches on the error state. With null, the field shows no message and
                // no error.
                AppTextField(
                    value = topTitle,
                    mask = topTextStyle,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                    label = ComposableLambdas.titleText,
                    supportingText = topSubtitle,
                    isError = topSubtitle != null,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(topAction, topAction, topAction, topAction, topAction, topAction)
                )
            }
            // Bottom padding only (16) plus full width.
            val bottomAction = SecondFieldKeyboardAction(pageState)
            // This field is rendered in both modes. The phone keyboard and ImeAction.Done mark it
            // as the last input, and bottomSubtitle drives its message and error state the same
            // way topSubtitle does above.
            AppTextField(
                value = bottomTitle,
                mask = bottomTextStyle,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                label = ComposableLambdas.bodyText,
                supportingText = bottomSubtitle,
                isError = bottomSubtitle != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(bottomAction, bottomAction, bottomAction, bottomAction, bottomAction, bottomAction)
            )
            // The restore link appears only in single-field mode, where there is no top field.
            if (!showTopField) {
                BodyText(stringResource(R.string.environment_restore_purchase_link_description))
                val linkText = buildAnnotatedString {
                    // The "link"/"restore" annotation covers the whole styled label, which lets
                    // the click handler find it by character offset.
                    pushStringAnnotation("link", "restore")
                    // The secondary theme color sets the link apart from the surrounding body
                    // text.
                    withStyle(SpanStyle(color = MaterialTheme.colors.secondary)) {
                        append(stringResource(R.string.environment_restore_purchase_link))
                    }
                    // pop closes the annotation pushed above, so its range ends exactly where the
                    // label text ends.
                    pop()
                }
                // Starts from body1 and overrides only the font size (15 sp), so the other text
                // attributes still follow the theme.
                val linkStyle = MaterialTheme.typography.body1.copy(fontSize = 15.sp)
                // The handler is rebuilt only when the callback instance changes, which avoids
                // passing a new lambda to ClickableText on every pass.
                val onLinkClick = remember(onRestoreClick) { RestoreLinkClickHandler(onRestoreClick) }
                // ClickableText calls onLinkClick with the character offset of the tap.
                ClickableText(linkText, Modifier.padding(top = 8.dp), linkStyle, onClick = onLinkClick)
            }
            Spacer(Modifier.weight(1.0f))
            // The skip button is optional. When it is hidden, the continue button sits directly
            // below the spacer.
            if (showSkipButton) {
                AppTextButton(
                    onSkipClick,
                    Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    content = ComposableLambdas.buttonText
                )
            }
            // The label captures showTopField, so the text of the continue button depends on
            // which mode is shown.
            AppPositiveButton(
                onContinueClick,
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                continueEnabled,
                content = ContinueButtonLabel(showTopField)
            )
        }
    }
}
