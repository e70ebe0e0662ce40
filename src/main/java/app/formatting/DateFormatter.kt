/*
 * Wraps formatDate of the format package in an object usable from composables.
 */
package app.formatting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import format.formatDate
import java.util.Date

/** A date of the worker details, dd.MM.yyyy. */
object DateFormatter {
    @Composable
    fun format(date: Date, composer: Composer): String = formatDate(date)
}
