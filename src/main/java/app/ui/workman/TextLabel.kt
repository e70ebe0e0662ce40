/*
 * Wraps Text so that a plain string shows with default styling.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun TextLabel(text: String) {
    Text(text = text)
}
