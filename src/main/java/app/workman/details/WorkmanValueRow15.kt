/*
 * Shows the workman's name field as one detail row. The value goes through OrPlaceholder.text, and
 * WorkmanScreens.labeledText draws it with a fixed constant.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

internal class WorkmanValueRow15(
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
            // The name property is read directly, with no composition from first, middle or last
            // names, and is passed on possibly null.
            WorkmanScreens.labeledText(2131886828, 0, composer, OrPlaceholder.text(composer, workman.name))
        }
    }
}
