/*
 * Renders one labeled row of the workman details list that shows the name of the workman's
 * citizenship. The RCurrentUserWorkman is fixed at construction. Because the class implements
 * WorkmanDetailsRow, its invoke is called with a LazyItemScope for a lazy list item.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.R
import app.chart.orPlaceholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

class CitizenshipItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Citizenship may be null, so the safe call on the next line passes null on to
            // orPlaceholder instead of throwing.
            val citizenship = workman.citizenship
            WorkmanScreens.labeledText(R.string.workman_citizenship, 0, composer, orPlaceholder(composer, citizenship?.name))
        }
    }

}
