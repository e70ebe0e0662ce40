package filters

import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RService
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull

data class RJobListFilters(
    val title: String? = null,
    val account: RAccountList? = null,
    val serviceGroup: RServiceGroupFull? = null,
    val services: List<RService> = emptyList(),
    val budget: Budget = Budget(null, null)
) {

    fun count(includeText: Boolean): Int {
        var count = 0
        // The title counts only when text is excluded from the total, so a search field showing
        // the title is not counted twice.
        if (!includeText && title != null) count++
        if (account != null) count++
        if (budget.min != null || budget.max != null) count++
        if (serviceGroup != null) count++
        if (services.isNotEmpty()) count += services.size
        return count
    }
}
