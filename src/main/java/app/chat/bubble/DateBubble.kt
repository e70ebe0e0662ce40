/*
 * Shows a message and date in a BubbleShape surface, aligned to one side of a full-width row. The
 * outgoing flag picks both the side and the palette colours.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette
import androidx.compose.material.Surface

@Composable
fun DateBubble(
    isOutgoing: Boolean,
    date: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    val extendedColors = AppPalette.extendedColorsLocal.current
    // The full-width Box lets contentAlignment push the bubble to an edge. The caller's modifier
    // goes to the Surface instead.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (isOutgoing) Alignment.CenterStart else Alignment.CenterEnd,
    ) {
            Surface(
                modifier = modifier,
                shape = BubbleShape(isOutgoing, 11.dp, 15.dp, 12.dp),
                color = if (isOutgoing) extendedColors.messageIncomingBackground else extendedColors.messageOutgoingBackground,
                contentColor = if (isOutgoing) extendedColors.messageIncomingContent else extendedColors.messageOutgoingContent
            ) {
                SignTabContent(
                    message = message,
                    date = date,
                    isOutgoing = isOutgoing,
                )
            }

    }
}
