/*
 * Shows the workman's email as one detail row by passing it through OrPlaceholder.text into
 * WorkmanScreens.labeledText.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

public class WorkmanValueRow20(val workman: RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The email string is not validated or formatted here. It is forwarded as stored, and
            // a null value stays null.
            WorkmanScreens.labeledText(2131886829, 0, composer, OrPlaceholder.text(composer, workman.email))
        }
    }
}
