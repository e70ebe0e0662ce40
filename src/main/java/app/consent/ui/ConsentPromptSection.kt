/*
 * Renders a full-screen consent prompt whose icon, title, description and confirm label are all
 * picked from the given ConsentType, followed by a fixed GDPR notice and two full-width buttons.
 * The composable keeps no state: the buttons only forward taps to onSkipClick and onEnableClick,
 * and the caller decides what follows either choice. Everything sits in one centred column, where
 * equal-weight spacers push the type-specific block to the middle and the notice and buttons to
 * the bottom.
 */
package app.consent.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.HeadlineText
import app.chart.SmallBodyText
import app.theme.colors.AppPalette.extendedColorsLocal
import app.ui.actions.OutlinedIconButton as QugoNeutralButton
import app.ui.actions.FilledIconButton as QugoPositiveButton

@Composable
fun ConsentPrompt(
    type: ConsentType,
    onSkipClick: () -> Unit,
    onEnableClick: () -> Unit
) {
    Surface {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below the description both take weight 1f, so leftover
            // height is split evenly and the icon-to-description block stays vertically centred
            // above the footer.
            Spacer(modifier = Modifier.weight(1f))

            // Icon
            val iconRes = when (type) {
                // Each when here is used as an expression without an else branch, so it compiles
                // only while PIN and BIO cover every ConsentType; a new value needs a branch in
                // all five.
                ConsentType.PIN -> R.drawable.payslip
                ConsentType.BIO -> R.drawable.passbook
            }

            val iconDescription = when (type) {
                // These are the same resources titleRes picks below, so the icon is announced with
                // the same text the headline shows.
                ConsentType.PIN -> R.string.payslip_title
                ConsentType.BIO -> R.string.section_passbook
            }

            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(iconDescription),
                modifier = Modifier.size(100.dp),
                tint = extendedColorsLocal.current.onSurfaceGray
            )

            // Title
            val titleRes = when (type) {
                ConsentType.PIN -> R.string.payslip_title
                ConsentType.BIO -> R.string.section_passbook
            }
            HeadlineText(
                text = stringResource(titleRes),
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                textAlign = TextAlign.Center
            )

            // Description
            val descRes = when (type) {
                ConsentType.PIN -> R.string.desc_document_page
                ConsentType.BIO -> R.string.desc_passbook_page
            }
            SmallBodyText(stringResource(descRes), textAlign = TextAlign.Center)

            Spacer(modifier = Modifier.weight(1f))

            // GDPR info
            SmallBodyText(
                text = stringResource(R.string.gdpr_consent_desc),
                modifier = Modifier.padding(bottom = 24.dp),
                color = extendedColorsLocal.current.onSurfaceGray,
                textAlign = TextAlign.Center
            )

            // Buttons
            QugoNeutralButton(
                onClick = onSkipClick,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                // This label is the same for both types; only the positive button's text varies.
                Text(stringResource(R.string.change_number_or_disconnect))
            }

            QugoPositiveButton(
                onClick = onEnableClick,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                // For BIO the label comes from a content-description string resource, but it
                // is shown as visible text.
                val buttonTextRes = when (type) {
                    ConsentType.PIN -> R.string.title_payslips
                    ConsentType.BIO -> R.string.cd_enable_passbook
                }
                // Kotlin's uppercase() uses locale-invariant rules, so the label is uppercased the
                // same way whatever the device language.
                Text(stringResource(buttonTextRes).uppercase())
            }
        }
    }
}
