/*
 * Root of a sealed, serializable hierarchy of notification resources, where a class discriminator
 * chooses the subclass during decoding.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
sealed class BaseNotificationResource
