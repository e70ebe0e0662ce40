/*
 * Builds the scrollable legal sheet in this order: a layout preview, a consent hint, a spacer, and
 * three text button rows. Each button opens a fixed document URL through the activity that hosts
 * the current context.
 */
package app.legal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.LayoutPreview
import app.chart.ModifiedText
import app.paging.lazy.TextButtonRow
import app.workman.details.findActivity
import app.workman.details.openUrl

/**
 * Юридические ссылки: полный контент экрана через [LegalLinksContent].
 */
internal object LegalLinksScreen {

    @Composable
    fun LegalLinksContent() {
        val context = LocalContext.current
        // findActivity can yield null here, since every click handler uses ?. on it. When it is
        // null, the buttons render normally but their clicks do nothing.
        val activity = context.findActivity()
        // verticalScroll is applied before padding, so the 24dp bottom padding sits inside the
        // scrolled content and is reached only at its end.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
        ) {
            LayoutPreview()
            ModifiedText(
                text = stringResource(R.string.legal_change_consent_hint),
                modifier = Modifier.padding(16.dp)
            )
            Spacer(Modifier.height(12.dp))
            TextButtonRow(
                text = stringResource(R.string.legal_terms_of_use),
                onClick = {
                    activity?.openUrl("https://legal.example/documents/terms-of-use")
                }
            )
            TextButtonRow(
                text = stringResource(R.string.legal_data_policy),
                onClick = {
                    activity?.openUrl("https://legal.example/documents/data-policy")
                }
            )
            TextButtonRow(
                text = stringResource(R.string.legal_contract_link),
                onClick = {
                    activity?.openUrl("https://legal.example/documents/contract")
                }
            )
        }
    }
}
