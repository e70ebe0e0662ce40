/*
 * Builders for the home routes' navigation arguments. Each sets a type, and the optional ones also
 * set a default. They are objects so they can be passed wherever a NavArgumentBuilder lambda is
 * expected.
 */
package feature.home.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import ru.dravitia.mobile.feature_home.data.local.FinancesTab

/** "workman" of the jobs route: the workman id, read back with getInt. */
internal object PeriodNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.IntType
        // 0 when absent, so a route without the argument reads as workman id 0 instead of failing.
        navArgumentBuilder.defaultValue = 0
    }
}

/** "filter" of the jobs route: a JobOfferCategoryId name, ALL when the route omits it. */
internal object TypeFilterNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        // The default is the enum's name, so reading it back needs JobOfferCategoryId.valueOf.
        navArgumentBuilder.defaultValue = JobOfferCategoryId.ALL.name
    }
}

/** "min" of the finances route: epoch milliseconds of the first date. */
internal object MinDateNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        // No default is set, so the route must carry this value.
        navArgumentBuilder.type = NavType.LongType
    }
}

/** "max" of the finances route: epoch milliseconds of the last date. */
internal object MaxDateNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        // Like MinDateNavArg, required and without a default.
        navArgumentBuilder.type = NavType.LongType
    }
}

/** "tab" of the finances route: the FinancesTab name to open. */
internal object YearsNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        // The default, FinancesTab.General's name, matches FinancesArgs' initialTab default.
        navArgumentBuilder.defaultValue = FinancesTab.General.name
    }
}

/** "smz" of the finances route: whether the taxpayer account tab is shown. */
internal object TabNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        // false when absent, matching FinancesArgs' hasTaxAccount default.
        navArgumentBuilder.defaultValue = false
    }
}
