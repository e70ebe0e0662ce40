/*
 * Shows a string resource upper-cased without regard to locale, on one line, ending in an ellipsis
 * when it overflows.
 */
package finances.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun UppercaseLabel(labelRes: Int) {
    Text(
        text = stringResource(labelRes).uppercase(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
