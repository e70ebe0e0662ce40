/*
 * Renders a labeled row under the employment status label, whose text is the title of the
 * workman's state.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.R
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

class CountryItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // State is read without a safe call, so its declared type is non-null. The title is
            // passed straight to labeledText, with no orPlaceholder step.
            WorkmanScreens.labeledText(R.string.workman_employment_status, 0, composer, workman.state.title)
        }
    }

}
