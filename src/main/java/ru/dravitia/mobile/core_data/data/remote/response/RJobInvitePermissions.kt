package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * What the workman may do with an invite; absent flags mean "not allowed".
 */
@Serializable
data class RJobInvitePermissions(
    val accept: Boolean = false,
    val decline: Boolean = false,
    val cancel: Boolean = false,
)
