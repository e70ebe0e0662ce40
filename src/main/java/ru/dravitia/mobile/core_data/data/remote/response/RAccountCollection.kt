/*
 * One page of accounts; missing items decode as an empty list.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RAccountCollection(
    val meta: RMetaPagination,
    val items: List<RAccountList> = emptyList(),
)
