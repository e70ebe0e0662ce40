/*
 * Shows the lastName of the workman's agent as one detail row, through OrPlaceholder.text and
 * WorkmanScreens.labeledText.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

internal class WorkmanValueRow16(
    val workman: RCurrentUserWorkman,
) : WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Nothing changed: skip this item.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val agent = workman.agent
            // The safe call covers two cases. A workman with no agent and an agent with no
            // lastName both pass null to OrPlaceholder.text.
            WorkmanScreens.labeledText(2131886822, 0, composer, OrPlaceholder.text(composer, agent?.lastName))
        }
    }
}
