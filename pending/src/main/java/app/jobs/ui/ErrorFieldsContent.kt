/*
 * Builds lazy-list item content for a form that reports server errors: a headline, a description,
 * a price field and a multiline content field. Values and change callbacks come from the caller,
 * so this code keeps no text state of its own. Typed prices first pass through an InputFilter
 * before reaching the caller. Both fields are disabled while isLoading is true. Each field reads
 * its error from the same ErrorResponse by field key.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.HeadlineText
import components.VerticalSpacer
import app.ui.actions.TextFieldWithSupportingText as ErrorMultilineTextField
import app.ui.actions.TextFieldWithSupportingText as ErrorTextField
import input.InputFilter
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

object ErrorFieldsContent {
    /**
     * The result is a LazyItemScope lambda, so the caller adds it as an item rather than calling
     * it directly. A null errorResponse stops errorFor through the safe call, so neither field
     * gets error text and isError stays false. A non-null response flags only the fields for which
     * errorFor returns a message. On the price field any IME action moves focus to the next
     * focusable element. On the content field any IME action clears focus, because onAny covers
     * every action and not only Next or Done.
     */
    operator fun invoke(
        errorResponse: ErrorResponse?,
        controller: FocusManager,
        onOfferPriceChange: (String) -> Unit,
        offerPriceValue: String,
        onContentChange: (String) -> Unit,
        contentValue: String,
        isLoading: Boolean
    ): @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer()
        HeadlineText(
            stringResource(R.string.details_error_form__headline),
            Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
        )
        BodyText(
            stringResource(R.string.details_error_form_description),
            Modifier.padding(horizontal = 0.dp, vertical = 12.dp)
        )
        // Created once; filters the typed price before passing it on
        val offerPriceInput = remember { InputFilter(onOfferPriceChange, InputFilter.PRICE) }
        val enabled = !isLoading
        // Each field shows the error message the server returned for it
        ErrorTextField(
            value = offerPriceValue,
            onValueChange = offerPriceInput,
            modifier = Modifier.padding(0.dp, 12.dp, 0.dp, 0.dp),
            enabled = enabled,
            label = ErrorFieldSlots.offerPriceLabel,
            error = errorResponse?.errorFor("offerPrice"),
            trailingIcon = ErrorFieldSlots.offerPriceTrailing,
            isError = errorResponse?.errorFor("offerPrice") != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onAny = { controller.moveFocus(FocusDirection.Next) })
        )
        ErrorMultilineTextField(
            value = contentValue,
            onValueChange = onContentChange,
            modifier = Modifier.padding(0.dp, 12.dp, 0.dp, 0.dp),
            textFieldModifier = Modifier.defaultMinSize(minHeight = 92.dp),
            enabled = enabled,
            label = ErrorFieldSlots.contentLabel,
            error = errorResponse?.errorFor("content"),
            isError = errorResponse?.errorFor("content") != null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onAny = { controller.clearFocus() }),
            singleLine = false
        )
        Spacer(Modifier.height(16.dp))
    }
}
