/*
 * Opens the finances screen, encoding both dates as epoch milliseconds and the tab as its enum
 * name in the query.
 */
package feature.home.navigation

import androidx.navigation.NavController
import ru.dravitia.mobile.feature_home.data.local.FinancesTab
import java.util.Date

fun NavController.navigateFinances(
    min: Date,
    max: Date,
    tab: FinancesTab,
    smz: Boolean
) = navigate(
    route = "home/finances?min=${min.time}&max=${max.time}&tab=${tab.name}&smz=$smz",
)
