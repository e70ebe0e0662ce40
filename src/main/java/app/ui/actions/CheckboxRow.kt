package app.ui.actions

import androidx.compose.runtime.Composable

/** A [CheckableRow] that ignores taps while disabled. */
@Composable
fun CheckboxRow(label: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) =
    CheckableRow(checked, { if (enabled) onCheckedChange(it) }, enabled, label)
