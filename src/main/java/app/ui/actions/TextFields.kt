/*
 * Provides the app's base text field and a date field built on it. TextFieldWithSupportingText
 * stacks a Material TextField over an optional caption whose colour follows isError. DateField
 * reuses it read-only and watches the field's interaction source: releasing a press opens a
 * DatePickerDialog seeded from the current value, and the chosen day is reported as a Date with
 * hours, minutes and seconds set to zero. Because the field ignores typing, the date changes only
 * through that dialog and the caller's onValueChange.
 */
package app.ui.actions

import android.app.DatePickerDialog
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's text field: a filled Material field that always takes the full width, with an
 * optional line of supporting text under it. The supporting text takes the error colour when
 * isError is set, so callers pass the field's error message there. modifier goes on the whole
 * block (field and supporting text), textFieldModifier on the field alone.
 */
@Composable
fun TextFieldWithSupportingText(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    supportingText: String? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    Column(modifier = modifier) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            colors = colors,
        )
        // When supportingText is null, no caption is drawn and no space is kept for one, so
        // switching between null and text changes the block's height.
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = if (isError) {
                    MaterialTheme.colors.error
                } else {
                    // Non-error captions use onSurface at medium alpha, the usual emphasis for
                    // secondary text.
                    MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                },
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * A read-only field showing a date as dd.MM.yyyy; a tap opens the system date picker. pastAllowed
 * and futureAllowed limit the picker to dates up to or from today.
 */
@Composable
fun DateField(
    label: String,
    value: Date?,
    onValueChange: (Date) -> Unit,
    modifier: Modifier = Modifier,
    pastAllowed: Boolean = true,
    futureAllowed: Boolean = true,
    isError: Boolean = false,
    supportingText: String? = null,
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    // A dedicated source, passed to the field below, so presses on the read-only field can be
    // observed here.
    val interactionSource = remember { MutableInteractionSource() }
    // Built once and reused across recompositions; days and months are padded to two digits.
    val format = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    // Keyed on enabled and value, so the collector restarts with fresh ones. Without these keys,
    // the captured enabled flag and the date used to seed the dialog would stay at their first
    // values.
    LaunchedEffect(interactionSource, enabled, value) {
        interactionSource.interactions.collect { interaction ->
            if (enabled && interaction is PressInteraction.Release) {
                val calendar = Calendar.getInstance()
                // With no value, the picker starts on today's date.
                value?.let { calendar.time = it }
                // The month from the picker is zero-based, as is the month in Calendar.set, so it
                // passes through unchanged.
                val dialog = DatePickerDialog(
                    context,
                    { _, year, month, day ->
                        onValueChange(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // now is a single instant. With pastAllowed false it becomes the minimum, so today
                // stays selectable while earlier days are greyed out; futureAllowed false does the
                // same for the maximum. Setting both to false leaves only today.
                val now = System.currentTimeMillis()
                if (!pastAllowed) dialog.datePicker.minDate = now
                if (!futureAllowed) dialog.datePicker.maxDate = now
                dialog.show()
            }
        }
    }
    // onValueChange does nothing because the field is read-only, and a null value shows as an
    // empty field.
    TextFieldWithSupportingText(
        value = value?.let { format.format(it) }.orEmpty(),
        onValueChange = {},
        modifier = modifier,
        enabled = enabled,
        readOnly = true,
        label = { Text(label) },
        supportingText = supportingText,
        isError = isError,
        interactionSource = interactionSource,
    )
}
