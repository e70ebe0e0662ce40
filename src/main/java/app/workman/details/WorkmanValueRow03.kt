/*
 * Shows the workman's medicalExaminationIssueDate as one detail row. It follows the same path: an
 * optional DateFormatter step, then OrPlaceholder.text, then WorkmanScreens.labeledText with a
 * fixed constant.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import app.dates.DateFormatter
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

public class WorkmanValueRow03(val workman: RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val date = workman.medicalExaminationIssueDate
            composer.startReplaceableGroup(-2005952652)
            // When the date is null, DateFormatter is never called and format stays null. Only a
            // non-null date produces formatted text inside the surrounding group.
            val format = if (date == null) null else DateFormatter.format(date, composer)
            composer.endReplaceableGroup()
            WorkmanScreens.labeledText(2131886844, 0, composer, OrPlaceholder.text(composer, format))
        }
    }
}
