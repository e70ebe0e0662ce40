/*
 * Renders a labeled row with the workman's SNILS value, regrouping its digits with a regular
 * expression before display. A null value skips the regex and reaches orPlaceholder as null.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.R
import app.chart.orPlaceholder
import java.util.regex.Pattern
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

class PhoneItem(private val workman: RCurrentUserWorkman) :
    WorkmanDetailsRow {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val composer = currentComposer
        val changed = 0
        // Inputs unchanged since the last composition: nothing to redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Groups the digits as 123-456-789 01
            val formatted = workman.snils?.let { snils ->
                val pattern = Pattern.compile("(\\d{3})(\\d{3})(\\d{3})(\\d+)")
                val matcher = pattern.matcher(snils)
                // Only the first run of at least ten digits is rewritten, and the last group takes
                // every remaining digit. So 123456789012 becomes 123-456-789 012, while a string
                // without ten consecutive digits comes back unchanged.
                matcher.replaceFirst("$1-$2-$3 $4")
            }
            WorkmanScreens.labeledText(R.string.workman_snils, 0, composer, orPlaceholder(composer, formatted))
        }
    }

}
