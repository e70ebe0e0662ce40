/*
 * Shows a centred, single-line title marked as an accessibility heading, with an optional
 * caption-styled subtitle below it. Both lines are cut with an ellipsis when too long.
 */
package app.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.colors.captionStyle
import app.theme.colors.labelStyle

@Composable
fun TitledTextContent(
    title: String?,
    subtitle: String?
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A null title still renders as an empty heading line, so the title row is kept in the
        // layout.
        Text(
            title.orEmpty(),
            modifier = Modifier.semantics { heading() },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // A null subtitle emits no Text at all, so the column is only one line tall.
        subtitle?.let {
            Text(
                it,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.captionStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
