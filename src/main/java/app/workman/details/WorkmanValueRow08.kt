/*
 * Shows the title of the workman's taxpayerType as one detail row, through OrPlaceholder.text and
 * WorkmanScreens.labeledText.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

internal class WorkmanValueRow08(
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
            val type = workman.taxpayerType
            // The safe call covers two cases. If taxpayerType is null, null is passed instead of a
            // title, so a missing type and a missing title both reach OrPlaceholder.text as null.
            WorkmanScreens.labeledText(2131886831, 0, composer, OrPlaceholder.text(composer, type?.title))
        }
    }
}
