/*
 * Shows the middleName of the workman's agent as one detail row, through OrPlaceholder.text and
 * WorkmanScreens.labeledText with a fixed constant.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

public class WorkmanValueRow18(val workman: RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val agent = workman.agent
            // agent is read once into a local. A null agent yields null here rather than an
            // exception.
            WorkmanScreens.labeledText(2131886823, 0, composer, OrPlaceholder.text(composer, agent?.middleName))
        }
    }
}
