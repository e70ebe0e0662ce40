/*
 * Page counters sent with a paged response; all four fields are required when decoding.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RMetaPagination(
    val total: Int,
    val currentPage: Int,
    val lastPage: Int,
    val perPage: Int
)
