/*
 * Draws one upper-cased text label whose string resource is picked by isPrimary; the RowScope
 * parameter lets it fill a button's row content.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Positive button label chosen by [isPrimary], in upper case.
 */
internal class PrimaryButtonText(
    private val isPrimary: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Upper-casing is applied after the string is resolved, so it holds whatever case the
        // resource uses.
        Text(
            text = stringResource(
                if (isPrimary) R.string.job_prime_title else R.string.job_prime_paymant_inspiration,
            ).uppercase(),
        )
    }
}
