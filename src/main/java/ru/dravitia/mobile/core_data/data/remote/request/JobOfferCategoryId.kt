package ru.dravitia.mobile.core_data.data.remote.request

import kotlinx.serialization.Serializable

/**
 * The category a "my jobs" list is filtered by; each maps to a set of offer states, ALL to none.
 */
@Serializable
enum class JobOfferCategoryId { ALL, IN_PROGRESS, TO_ACCEPT, TO_SIGN, DISPUTES, FULFILLED }
