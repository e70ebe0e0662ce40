package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chart.OrPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

/**
 * Lazy list item body showing the workman's first name, with the same label and field as row 13.
 */
public class WorkmanValueRow25(val workman: RCurrentUserWorkman) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, composer: Composer, p2: Int) {
        // Nothing changed: skip this item.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null first name is replaced by the placeholder text before it reaches the label.
            WorkmanScreens.labeledText(2131886834, 0, composer, OrPlaceholder.text(composer, workman.firstName))
        }
    }
}
