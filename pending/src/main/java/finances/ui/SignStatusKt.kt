/*
 * Shows a centred status message: a primary string above a secondary string, both looked up by
 * resource id and centre-aligned. The caller's modifier comes first, and the column's fixed
 * padding is added after it.
 */
package finances.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.text.PrimaryText
import app.ui.text.SecondaryText

@Composable
fun SignStatusSection(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(start = 32.dp, top = 56.dp, end = 32.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // spacedBy(16.dp) places the primary text 16dp above the secondary text.
        PrimaryText(stringResource(2131886324), textAlign = TextAlign.Center)
        SecondaryText(stringResource(2131886325), textAlign = TextAlign.Center)
    }
}
