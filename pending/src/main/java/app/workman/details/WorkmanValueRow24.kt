package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

/**
 * Lazy list item body showing the registration address under a different label resource than row
 * 01.
 */
public class WorkmanValueRow24(val workman: RCurrentUserWorkman) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, composer: Composer, p2: Int) {
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the label resource differs from row 01; a null address falls back to the
            // placeholder in both rows.
            WorkmanScreens.labeledText(2131886840, 0, composer, OrPlaceholder.text(composer, workman.registrationAddress))
        }
    }
}
