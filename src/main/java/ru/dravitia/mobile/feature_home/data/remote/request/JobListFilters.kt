package ru.dravitia.mobile.feature_home.data.remote.request

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId

/**
 * Фильтра на получение списка вакансий
 * @param filterWorkman фильтрация по исполнителю
 * @param filterJobOfferCategoryId фильтрация по категории
 */
@Serializable
data class JobListFilters(
    val filterWorkman: Int? = null,
    val filterJobOfferCategoryId: JobOfferCategoryId = JobOfferCategoryId.ALL,
)
