/*
 * Serializable review scores, with each rating category held as a separate Int.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanReviewRates(
    val quality: Int,
    val civility: Int,
    val price: Int,
    val punctuality: Int
)
