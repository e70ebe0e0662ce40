/*
 * Decodes a notice with an id, title, text, read flag and creation date, which DateTimeSerializer
 * turns into a java.util.Date.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import java.util.Date

/**
 * The explicit serial name is the value kotlinx.serialization uses to identify this subtype in
 * polymorphic decoding; isRead falls back to false when absent.
 */
@Serializable
@SerialName("RNFNSNotice")
data class RNFNSNotice(
    @SerialName("mbrID") val mbrID: String,
    @SerialName("title") val title: String,
    @SerialName("text") val text: String,
    @SerialName("isRead") val isRead: Boolean = false,
    @Serializable(DateTimeSerializer::class) @SerialName("createDate") val createDate: Date
) : BaseNotificationResource()
