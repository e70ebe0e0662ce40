/*
 * Shows the workman's firstName as one detail row in a lazy list item. The value passes through
 * OrPlaceholder.text before WorkmanScreens.labeledText draws it.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

internal class WorkmanValueRow13(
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
            // OrPlaceholder.text receives the same composer as labeledText, so both take part in
            // this item's composition.
            WorkmanScreens.labeledText(2131886834, 0, composer, OrPlaceholder.text(composer, workman.firstName))
        }
    }
}
