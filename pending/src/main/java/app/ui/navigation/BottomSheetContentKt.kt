/*
 * Lays out the keyboard-layout bottom sheet as one vertical column: a layout preview, a prompt
 * string, and then the layout options.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.LayoutPreview
import app.chart.ModifiedText
import app.layouts.LayoutOptions
import androidx.compose.ui.res.stringResource

@Composable
fun BottomSheetContent() {
    // Navigation-bar insets are applied first, so the extra 24dp of bottom padding sits above the
    // system bar rather than behind it.
    Column(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars).padding(bottom = 24.dp)) {
        LayoutPreview()
        ModifiedText(
            stringResource(R.string.select_keyboard_layout),
            Modifier.padding(16.dp)
        )
        LayoutOptions(Modifier.padding(top = 12.dp))
    }
}
