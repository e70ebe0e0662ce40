/*
 * Exposes the top-level dd.MM.yyyy formatter as an object member. The alias import keeps the call
 * from resolving to this member itself.
 */
package format

import java.util.Date
import format.formatDate as formatDay

/** The personal-data rows' form of [formatDay]. */
object DateFormats {
    fun formatDate(date: Date): String = formatDay(date)
}
