/*
 * Renders a labeled row with the workman's passport date, formatted by DateFormatter through the
 * current composer. A null date is never formatted and is handed to orPlaceholder as null.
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

class StartDateItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val passportDate = workman.passportDate
            // Because the format call happens only for a present date, it is kept in a replaceable
            // group. This keeps the composition's group layout consistent across both cases, so
            // start and end must stay paired.
            composer.startReplaceableGroup(-2005956191)
            val formatted = passportDate?.let { DateFormatter.format(it, composer) }
            composer.endReplaceableGroup()
            WorkmanScreens.labeledText(R.string.workman_passport_date, 0, composer, orPlaceholder(composer, formatted))
        }
    }

}
