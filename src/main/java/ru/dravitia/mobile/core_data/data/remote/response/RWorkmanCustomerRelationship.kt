/*
 * Serializable workman–customer relationship; id takes -1 whenever the payload omits it.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanCustomerRelationship(
    val id: Int = -1,
    val account: RAccount,
    val trusted: Boolean,
    val generateContract: Boolean
)
