/*
 * Renders a labeled row under the passport issuer code label that shows the workman's
 * passportIssuerCode field.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.R
import app.chart.orPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

class DepartmentItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The issuer code is used as read, with no formatting. It may be null and goes through
            // orPlaceholder together with the current composer.
            WorkmanScreens.labeledText(R.string.workman_passport_issuer_code, 0, composer, orPlaceholder(composer, workman.passportIssuerCode))
        }
    }

}
