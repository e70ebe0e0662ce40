/*
 * Carries the finances screen's navigation arguments as one value, with defaults for the tab and
 * the tax account flag.
 */
package feature.home.navigation2

import ru.dravitia.mobile.feature_home.data.local.FinancesTab
import java.util.Date

/**
 * Arguments of the finances screen: the date span (and the years it covers), the tab to open and
 * whether the taxpayer account tab is shown.
 */
data class FinancesArgs(
    val minDate: Date,
    val maxDate: Date,
    val yearRange: List<Int>,
    val initialTab: FinancesTab = FinancesTab.General,
    val hasTaxAccount: Boolean = false,
) {
    /**
     * Returns the same list object as yearRange; no copy is made.
     */
    val years: List<Int> get() = yearRange
}
