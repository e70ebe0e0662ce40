/*
 * Renders a labeled row with the workman's registration list end date, formatted by DateFormatter
 * through the current composer. A null date skips formatting and reaches orPlaceholder as null.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.R
import app.chart.orPlaceholder
import app.formatting.DateFormatter
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

class DismissalDateItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val registrationListEndDate = workman.registrationListEndDate
            // Formatting happens only when the date exists, so the call is wrapped in a
            // replaceable group. Removing either the start or the end call would leave the
            // composer's groups unbalanced.
            composer.startReplaceableGroup(-2005953868)
            val formatted = registrationListEndDate?.let { DateFormatter.format(it, composer) }
            composer.endReplaceableGroup()
            WorkmanScreens.labeledText(R.string.workman_registration_list_end_date, 0, composer, orPlaceholder(composer, formatted))
        }
    }

}
