/*
 * Renders one labeled profile row for the workman's birth date. A present date is formatted with
 * DateFormats.formatDate. A null date skips formatting, and the null result goes straight to
 * OrPlaceholder.
 */
package app.workman.details

import app.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chart.OrPlaceholder
import format.DateFormats

class BirthDateItem(private val workman: ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        WorkmanScreens.labeledText(
            label = R.string.birth_date_title,
            value = workman.birthDate?.let { DateFormats.formatDate(it) }.OrPlaceholder()
        )
    }
}
