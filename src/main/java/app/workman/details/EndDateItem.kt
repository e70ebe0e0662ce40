/*
 * Renders a labeled row with the workman's passport due date, formatted by DateFormatter through
 * the current composer. A null date is never formatted and is handed to orPlaceholder as null.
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

class EndDateItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val passportDueDate = workman.passportDueDate
            // The conditional format call needs its own replaceable group, so the composition
            // keeps the same structure whether the date is present or not. Start and end stay
            // paired.
            composer.startReplaceableGroup(-2005955936)
            val formatted = passportDueDate?.let { DateFormatter.format(it, composer) }
            composer.endReplaceableGroup()
            WorkmanScreens.labeledText(R.string.workman_passport_due_date, 0, composer, orPlaceholder(composer, formatted))
        }
    }

}
