/*
 * A field-less subclass of the resource hierarchy. It has no @SerialName, so its serial name is
 * its fully qualified class name.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data object NotificationResourceUnknown : BaseNotificationResource()
