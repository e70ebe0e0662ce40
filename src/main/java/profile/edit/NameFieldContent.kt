/*
 * Shows the name in a ValidatedTextField, sending edits back through onNameChange and passing
 * along the given error text.
 */
package profile.edit

import androidx.compose.runtime.Composable

/**
 * Поле ввода имени.
 */
@Composable
internal fun NameFieldContent(
    name: String,
    onNameChange: (String) -> Unit,
    error: String?,
) {
    ValidatedTextField(text = name, onValueChange = onNameChange, error = error)
}
