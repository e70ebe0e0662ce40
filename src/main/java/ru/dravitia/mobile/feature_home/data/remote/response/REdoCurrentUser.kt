/*
 * Serializable user response with a uuid and nested recipient counts, both required.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class REdoCurrentUser(
    val uuid: String,
    val documentRecipientStats: RDocumentRecipientStats,
)
