/*
 * Shows the workman's ogrn as one detail row. The constant passed first to
 * WorkmanScreens.labeledText is chosen from the validator's isIndividual() result, and the value
 * goes through OrPlaceholder.text.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

public class WorkmanValueRow22(val workman: RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val composer = currentComposer
        val p2 = 0
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The property is read once into a local, so the validator check and the ogrn argument
            // both come from the same object.
            val workman = this.workman
            // The label depends on the workman's validator state.
            WorkmanScreens.labeledText(if (workman.validator.isIndividual()) 2131886850 else 2131886849, 0, composer, OrPlaceholder.text(composer, workman.ogrn))
        }
    }
}
