/*
 * Field-less singleton resource: every invoice payload decodes to this one object.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data object RNInvoice : BaseNotificationResource()
