/*
 * Notification resource listing expired workman documents; a missing documents field decodes as
 * empty.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data class RNWorkmanDocumentsExpired(
    val documents: List<RNWorkmanDocumentField> = emptyList()
) : BaseNotificationResource()
