/*
 * Retrofit declarations for listing notifications and marking them read. Each call returns the raw
 * Response, leaving status handling to the caller.
 */
package notificationapi

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dravitia.mobile.feature_notification.data.remote.response.RNotificationCollection

/**
 * The user's notifications, newest first, paged from page 1; the items are decoded by the
 * notification Json, which knows every notification type.
 */
interface NotificationsApi {

    /**
     * page starts at 1, and perPage sets the page size.
     */
    @GET("open-api/v1/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
    ): Response<RNotificationCollection>

    /**
     * The id is a string and fills the path segment.
     */
    @POST("open-api/v1/notifications/{id}/read")
    suspend fun markAsRead(@Path("id") id: String): Response<Unit>

    @POST("open-api/v1/notifications/read-all")
    suspend fun markAllAsRead(): Response<Unit>
}
