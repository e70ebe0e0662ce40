/*
 * Shows the workman's patentDueDate as one detail row. A non-null date is formatted by
 * DateFormatter inside a replaceable group, and the result goes through OrPlaceholder.text to
 * WorkmanScreens.labeledText.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import app.dates.DateFormatter
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

public class WorkmanValueRow06(val workman: RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val date = workman.patentDueDate
            // This group key differs from the keys used by the other date rows. Start and end
            // enclose only the conditional formatting call.
            composer.startReplaceableGroup(-2005951745)
            val format = if (date == null) null else DateFormatter.format(date, composer)
            composer.endReplaceableGroup()
            WorkmanScreens.labeledText(2131886860, 0, composer, OrPlaceholder.text(composer, format))
        }
    }
}
