package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

/**
 * Lazy list item body showing the inn field under its label, with the placeholder when it is null.
 */
public class WorkmanValueRow21(val workman: RCurrentUserWorkman) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, composer: Composer, p2: Int) {
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The value is passed as stored; only a null value is replaced by the placeholder
            // text.
            WorkmanScreens.labeledText(2131886838, 0, composer, OrPlaceholder.text(composer, workman.inn))
        }
    }
}
