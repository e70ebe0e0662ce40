/*
 * Declares the shared contract of notification items, whose subclasses supply the message,
 * navigation action and a copy carrying a paging key.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.config.BaseUrlProvider
import kotlinx.serialization.Serializable
import app.navigation.NavigationJob
import java.util.Date

@Serializable
sealed class RNotification : BaseUrlProvider() {

    abstract val id: String

    abstract val isRead: Boolean

    abstract val createDate: Date

    abstract fun buildMessage(context: Context): String?

    abstract val appAction: NavigationJob?

    abstract fun withPagingKey(pagingKey: String?): RNotification

    /** The paging key (set by withPagingKey) serves as the list item key. */
    open val pagingKey: String? get() = null

    /**
     * Reuses the paging key as the base URL, so with the default getter this returns null.
     */
    override fun getBaseUrl(): String? = pagingKey
}
