/*
 * Adds the group's services to a lazy list, one item per service; a null group or null service
 * list yields zero items. The key argument is null, so rows are identified by position, and
 * ServiceIndexKey is passed as the content type.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListScope
import ru.dravitia.mobile.core_data.data.remote.response.RService
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull

internal class ServiceListBuilder(
    private val group: RServiceGroupFull?,
    private val checkedServices: List<RService>,
    private val onCheckChanged: (RService, Boolean) -> Unit,
) {

    operator fun invoke(lazyList: LazyListScope) {
        val services = group?.services.orEmpty()
        val indexKey = ServiceIndexKey(services)
        val itemContent = ServiceItemContent(services, checkedServices, onCheckChanged)
        return lazyList.items(services.size, null, indexKey) { index -> itemContent(index) }
    }
}
