/*
 * Counterpart for expiring workman documents; an absent documents list decodes as empty.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data class RNWorkmanDocumentsExpiring(
    val documents: List<RNWorkmanDocumentField> = emptyList()
) : BaseNotificationResource()
