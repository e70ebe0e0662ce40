/*
 * Renders one labeled profile row for the workman's birth place. The raw field goes through
 * OrPlaceholder, so the row is drawn whatever the field holds.
 */
package app.workman.details

import app.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chart.OrPlaceholder

class BirthPlaceItem(private val workman: ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        WorkmanScreens.labeledText(
            label = R.string.birth_place_title,
            value = workman.birthPlace.OrPlaceholder()
        )
    }
}
