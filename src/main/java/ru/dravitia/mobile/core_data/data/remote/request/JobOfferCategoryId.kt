package ru.dravitia.mobile.core_data.data.remote.request

import kotlinx.serialization.Serializable

/**
 * The category a "my jobs" list is filtered by; each maps to a set of offer states, ALL to none.
 * In the order of the list's status tabs: a tab's page index is its category's ordinal.
 */
@Serializable
enum class JobOfferCategoryId { ALL, IN_PROGRESS, TO_ACCEPT, DISPUTES, TO_SIGN, FULFILLED }
