/*
 * Private wrapper that hands the click callback unchanged to ColorPicker.
 */
package app.ui.workman

import androidx.compose.runtime.Composable

@Composable
private fun CallbackContent(onClick: () -> Unit) {
    ColorPicker(onClick = onClick)
}
