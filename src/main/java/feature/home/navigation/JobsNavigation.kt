/*
 * Opens the jobs list, passing the workman number and the filter's enum name as query values, with
 * single-top options.
 */
package feature.home.navigation

import androidx.navigation.NavController
import feature.home.navigation2.SingleTopOptions
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId

fun NavController.navigateJobs(
    workman: Int,
    filter: JobOfferCategoryId
) = navigate(
    route = "home/jobs?workman=$workman&filter=${filter.name}",
    builder = SingleTopOptions
)
