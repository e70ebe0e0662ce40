/*
 * Serializable job invitation linking a job, a workman and an invite state, plus a local paging
 * key.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.config.BaseUrlProvider

@Serializable
data class RJobInvite(
    val id: Int,
    val job: RJob,
    val workman: RWorkman,
    val state: RJobInviteState,
    val description: String? = null,
    val createdAt: String,
    val permissions: RJobInvitePermissions,
    // Local paging key, not part of the server payload.
    @Transient
    val pagingKey: String? = null,
) : BaseUrlProvider() {
    override fun getBaseUrl(): String? = pagingKey
}
