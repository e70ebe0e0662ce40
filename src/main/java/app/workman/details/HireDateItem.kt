/*
 * Renders a labeled row with the workman's migration card start date, formatted by DateFormatter
 * through the current composer. When the date is null, formatting is skipped and null is handed to
 * orPlaceholder.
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

class HireDateItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val migrationCardStartDate = workman.migrationCardStartDate
            // DateFormatter.format takes the composer and runs only for a non-null date, so it is
            // enclosed in a replaceable group. The start and end calls must stay balanced.
            composer.startReplaceableGroup(-2005954635)
            val formatted = migrationCardStartDate?.let { DateFormatter.format(it, composer) }
            composer.endReplaceableGroup()
            WorkmanScreens.labeledText(R.string.workman_migration_card_start_date, 0, composer, orPlaceholder(composer, formatted))
        }
    }

}
