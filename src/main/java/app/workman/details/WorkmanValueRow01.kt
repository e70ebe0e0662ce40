/*
 * Shows the workman's registrationAddress as one detail row in a lazy list item. The value goes
 * through OrPlaceholder.text, and the result goes to WorkmanScreens.labeledText together with a
 * fixed constant.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

internal class WorkmanValueRow01(
    val workman: RCurrentUserWorkman,
) : WorkmanDetailsRow {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The address is read fresh on each composition and is not checked for null here. It
            // reaches OrPlaceholder.text as it is.
            WorkmanScreens.labeledText(2131886870, 0, composer, OrPlaceholder.text(composer, workman.registrationAddress))
        }
    }
}
