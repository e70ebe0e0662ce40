/*
 * Wraps TextFieldWithSupportingText so that raw input is filtered by an InputMask before it
 * reaches state. The field holds no text of its own: it shows the value passed in, offers each
 * edit to the mask, and renders through the mask's visualTransformation state. The caller must
 * therefore pass the mask's updated text back as value. A rejected edit changes nothing, and the
 * field keeps showing the old value.
 */
package app.ui.actions

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.mask.InputMask

/**
 * A text field whose input goes through an InputMask: an edit is passed on to the mask's
 * onValueChange only when the mask's pattern accepts it (an empty field is always accepted), and
 * the text is shown through the mask's template.
 */
@Composable
fun MaskedTextField(
    value: String,
    mask: InputMask,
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
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = TextFieldWithSupportingText(
    value = value,
    onValueChange = { newValue ->
        val pattern = mask.pattern
        if (newValue.isEmpty() || pattern == null || pattern.matches(newValue)) {
            // Reached when the edit clears the field, the mask has no pattern, or the whole new
            // text matches the pattern. A partial match does not count: if only the last typed
            // character breaks the pattern, the entire edit is dropped.
            mask.onValueChange(newValue)
        }
    },
    modifier = modifier,
    textFieldModifier = textFieldModifier,
    enabled = enabled,
    readOnly = readOnly,
    textStyle = textStyle,
    label = label,
    supportingText = supportingText,
    placeholder = placeholder,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    isError = isError,
    visualTransformation = mask.visualTransformation.value,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = singleLine,
    maxLines = maxLines,
)
