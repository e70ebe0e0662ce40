/*
 * Shows the workman's registrationAddress as one detail row through OrPlaceholder.text and
 * WorkmanScreens.labeledText, with its own fixed constant.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

public class WorkmanValueRow24(val workman: RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The address field is read directly on each composition, with no formatting, and a
            // null value is passed on.
            WorkmanScreens.labeledText(2131886840, 0, composer, OrPlaceholder.text(composer, workman.registrationAddress))
        }
    }
}
