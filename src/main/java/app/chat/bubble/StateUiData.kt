/*
 * Bundles one status badge's background color, content color and label text.
 */
package app.chat.bubble

import androidx.compose.ui.graphics.Color

data class StateUiData(
    val color: Color,
    val content: Color,
    val text: String
)
