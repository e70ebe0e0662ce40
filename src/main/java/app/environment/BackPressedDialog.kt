/*
 * Lays out a scrollable dialog column: a header, a padded title, centered body text, a divider,
 * and a full-width positive button whose click calls onBackPressed. All spacing comes from two
 * local values, 28 dp and 16 dp.
 */
package app.environment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider as SectionDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.LayoutPreview as DialogHeader
import app.chart.TitleText
import app.ui.actions.FilledIconButton as AppPositiveButton

@Composable
fun BackPressedDialog(onBackPressed: () -> Unit) {
    // edgePadding (28 dp) sets the larger gaps, below the column and above the body text. padding
    // (16 dp) sets every other gap.
    val edgePadding = 28.dp
    val padding = 16.dp
    // Only the bottom gets edgePadding (28).
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = edgePadding)
    ) {
        DialogHeader()
        TitleText(stringResource(R.string.settings_account_free_space_warning_title), Modifier.padding(padding))
        // The paddings are chained: 28 dp on top, then 16 dp on each side. The body therefore sits
        // further below the title than the divider sits below the body.
        BodyText(
            stringResource(R.string.settings_account_free_space_warning_body_zero),
            Modifier
                .padding(top = edgePadding)
                .padding(horizontal = padding),
            textAlign = TextAlign.Center
        )
        SectionDivider(Modifier.padding(top = padding))
        // The label is the single shared instance from PositiveButtonLambdas. The button fills the
        // width that remains after 16 dp of side padding.
        AppPositiveButton(
            onBackPressed,
            Modifier
                .padding(top = padding)
                .padding(horizontal = padding)
                .fillMaxWidth(),
            content = PositiveButtonLambdas.positiveButtonLabel
        )
    }
}
