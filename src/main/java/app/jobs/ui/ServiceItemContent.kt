/*
 * Draws the check row for the service at an index: its name, checked when checkedServices contains
 * it by equality, and a divider on every row except index 0.
 */
package app.jobs.ui

import app.paging.lazy.CheckRow
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RService

internal class ServiceItemContent(
    private val services: List<RService>,
    private val checkedServices: List<RService>,
    private val onCheckChanged: (RService, Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(index: Int) {
        val item = services[index]
        CheckRow(
            item.name,
            checkedServices.contains(item),
            ServiceCheckChangeHandler(onCheckChanged, item),
            showDivider = index > 0
        )
    }
}
