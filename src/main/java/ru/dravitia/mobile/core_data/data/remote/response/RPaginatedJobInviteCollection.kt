/*
 * One page of job invites with its pagination counters; both fields must be present.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RPaginatedJobInviteCollection(
    val meta: RMetaPagination,
    val items: List<RJobInvite>
)
