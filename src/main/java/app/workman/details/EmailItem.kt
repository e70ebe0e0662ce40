/*
 * Renders one labeled profile row for the workman's email. The value passes through OrPlaceholder
 * and is always drawn under the mail title.
 */
package app.workman.details

import app.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chart.OrPlaceholder

class EmailItem(private val workman: ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman) : WorkmanDetailsRow {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        WorkmanScreens.labeledText(R.string.mail_title, value = workman.email.OrPlaceholder())
    }
}
