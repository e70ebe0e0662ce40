/*
 * Shows the workman's patentRegion as one detail row in a lazy list. The field passes through
 * OrPlaceholder.text, and WorkmanScreens.labeledText draws it with a fixed constant.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

internal class WorkmanValueRow07(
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
            // A null patentRegion is passed on unchanged. Any fallback is left entirely to
            // OrPlaceholder.text.
            WorkmanScreens.labeledText(2131886866, 0, composer, OrPlaceholder.text(composer, workman.patentRegion))
        }
    }
}
