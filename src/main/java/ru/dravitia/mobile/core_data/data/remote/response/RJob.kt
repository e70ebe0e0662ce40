/*
 * Serializable job response that also acts as a BaseUrlProvider, handing out its paging key as the
 * base URL. Its resolveBudget picks the price to show: a usable offer price from jobOffer, then
 * one from ownerJobOffer, otherwise the job's own budget.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import app.config.BaseUrlProvider
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer

@Serializable
data class RJob(
    val account: RAccount? = null,
    val description: String? = null,
    @Serializable(with = DateTimeSerializer::class) val createdAt: Date? = null,
    val schedule: RJobSchedule,
    val city: RCity? = null,
    val address: String? = null,
    val coordinates: RJobCoordinates? = null,
    val jobOffer: RJobOffer? = null,
    val ownerJobOffer: RJobOfferSmall? = null,
    val permissions: RJobPermissions,
    val service: RServiceFull,
    val id: Int,
    val state: RJobState,
    val title: String,
    val budget: Float,
    val files: RMediaFileCollection = RMediaFileCollection(),
    @Transient val pagingKey: String? = null,
) : BaseUrlProvider() {

    override fun getBaseUrl(): String? = pagingKey

    // The offer price of an offer outside these states takes precedence over the job budget.
    fun resolveBudget(): Float {
        return listOf(
            RJobOfferState.Status.ACCEPTED,
            RJobOfferState.Status.PUBLISHED,
            RJobOfferState.Status.DECLINED,
            RJobOfferState.Status.CANCELED,
        ).let { incorrectStates ->
            val jobOfferBudget = jobOffer?.takeIf { it.state?.status !in incorrectStates }?.offerPrice
            val ownerJobOfferBudget = ownerJobOffer?.takeIf { it.state?.status !in incorrectStates }?.offerPrice
            // Example: jobOffer ACCEPTED at 500, ownerJobOffer with a null state at 300, budget
            // 100 gives 300, because a null status is not in the list.
            jobOfferBudget ?: ownerJobOfferBudget ?: budget
        }
    }

}
