/*
 * Shows the workman's patentNumber as one detail row by passing it through OrPlaceholder.text into
 * WorkmanScreens.labeledText.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

public class WorkmanValueRow05(val workman: RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // currentComposer is the composer of the composition in progress. It is handed on
        // explicitly because both callees take it as a parameter.
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            WorkmanScreens.labeledText(2131886861, 0, composer, OrPlaceholder.text(composer, workman.patentNumber))
        }
    }
}
