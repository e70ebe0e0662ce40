package app.ui.actions

import androidx.compose.runtime.Composable

/** A labelled checkbox row under the names the stepper's forms call it by. */
@Composable
fun ActionCheckbox(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) =
    CheckboxRow(text, checked, enabled, onCheckedChange)
