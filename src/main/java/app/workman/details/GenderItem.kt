/*
 * Shows the workman's gender as a labeled row. It maps the enum's ordinal through
 * StatusMappings.genderMap to a code, then picks one of three string resources by that code.
 */
package app.workman.details

import app.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class GenderItem(private val workman: ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        WorkmanScreens.labeledText(
            label = R.string.gender_title,
            // a missing gender falls through to the same text as an unmapped one
            value = AppUtils.stringResource(
                when (workman.gender?.let { gender -> StatusMappings.genderMap[gender.ordinal] }) {
                    // Only codes 1 and 2 get their own text. For example, if genderMap sends
                    // ordinal 0 to 2, the row shows sex_2; any other code shows sex_0.
                    1 -> R.string.sex_1
                    2 -> R.string.sex_2
                    else -> R.string.sex_0
                }
            )
        )
    }
}
