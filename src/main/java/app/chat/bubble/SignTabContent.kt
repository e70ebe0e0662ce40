/*
 * Lays out one chat bubble's body: the message text and, 4 dp below it, the time caption, inside
 * 12 dp by 8 dp padding.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.CaptionText

/** A chat bubble's text with its time under it, on the side of the bubble's tail. */
@Composable
fun SignTabContent(message: String, date: String, isOutgoing: Boolean) {
    Column(
        Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = if (isOutgoing) Alignment.Start else Alignment.End,
    ) {
        BodyText(message)
        CaptionText(date, Modifier.padding(top = 4.dp))
    }
}
