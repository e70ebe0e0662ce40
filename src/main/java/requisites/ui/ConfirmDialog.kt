/*
 * Draws a confirmation dialog body with a preview, a title, a centred confirmation message and two
 * full-width stacked buttons. Control goes back to the caller only through the cancel and confirm
 * callbacks. Besides the dialog content state it creates for the modifier, the dialog holds no
 * state of its own.
 */
package requisites.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.LayoutPreview
import app.chart.ModifiedText
import app.chart.SmallBodyText
import app.ui.actions.OutlinedIconButton as QugoNeutralButton
import app.ui.actions.FilledIconButton as QugoPositiveButton
import dialogs.dialogContent
import dialogs.rememberDialogContentState

@Composable
fun ConfirmDialog(onCancelClick: () -> Unit, onConfirmClick: () -> Unit) {
    Column(
        modifier = Modifier
            .dialogContent(rememberDialogContentState())
            .padding(horizontal = 16.dp)
            .padding(bottom = 28.dp)
    ) {
        LayoutPreview()
        ModifiedText(stringResource(R.string.sign_screen_title), Modifier.padding(vertical = 16.dp))
        // The 64 dp vertical padding sets a wide gap above and below the centred message, which
        // pushes the buttons well below the title.
        SmallBodyText(
            text = stringResource(R.string.sign_confirmation_text),
            modifier = Modifier
                .padding(vertical = 64.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // The labels come from SignButtonLabels, so this button reads the cancel text and the one
        // below reads the sign text, both uppercased.
        QugoNeutralButton(
            onClick = onCancelClick,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            content = SignButtonLabels.neutralButtonLabel
        )
        QugoPositiveButton(
            onClick = onConfirmClick,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            content = SignButtonLabels.positiveButtonLabel
        )
    }
}
