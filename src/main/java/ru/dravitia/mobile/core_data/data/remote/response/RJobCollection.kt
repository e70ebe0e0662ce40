/*
 * Serializable page of jobs, pairing pagination metadata with that page's items.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobCollection(
    val meta: RMetaPagination,
    val items: List<RJob>,
)
