/*
 * Adds the items of a filter form to a lazy list in a fixed order. The order is a reason input, an
 * account dropdown, a service-group footer, a services header, then one checkable row per service
 * in the filters' service group. Each item factory returns a function that is invoked at once with
 * the item's scope. Selection and menu state belong to the caller and arrive as MutableState
 * values, lists and callbacks.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RService
import filters.RJobListFilters
import filters.Budget
import androidx.compose.runtime.MutableState

internal fun LazyListScope.ServicesListBuilder(
    filters: RJobListFilters,
    onSelectionChange: (Budget) -> Unit,
    reasonState: MutableState<Boolean>,
    accountText: String,
    onValueChange: (String) -> Unit,
    onValueChange3: List<RAccountList>,
    onClick: (RAccountList?) -> Unit,
    accountMenuState: MutableState<Boolean>,
    action: () -> Unit,
    onDismiss: () -> Unit,
    onValueChange2: List<RService>,
    onValueChange10: (RService, Boolean) -> Unit,
) {
    // The factory call returns a function that takes LazyItemScope, and the trailing (this) runs
    // it inside this item so its content is emitted here.
    item {
        ReasonInputItem(
            filters,
            onSelectionChange,
            reasonState,
        )(this)
    }
    item {
        AccountDropdownItem(
            accountText,
            onValueChange,
            onValueChange3,
            filters,
            onClick,
            accountMenuState,
        )(this)
    }
    item {
        ServiceGroupFooter(
            filters,
            action,
            onDismiss,
        )(this)
    }
    // The header uses a shared lambda from ServiceFormContents, so the same content instance is
    // passed on every build.
    item(content = ServiceFormContents.servicesHeaderContent)

    // A missing service group yields an empty list, so no service rows appear while the four items
    // above still do.
    val services: List<RService> = filters.serviceGroup?.services ?: emptyList()
    val selectedServices = onValueChange2

    // With no key given, rows are identified by position. A service renders checked when
    // selectedServices contains it: for example, with services A, B, C and selection [B], only the
    // second row is checked.
    itemsIndexed(services) { index, service ->
        ServiceListItem(
            index,
            service,
            selectedServices,
            onValueChange10,
        )
    }
}
