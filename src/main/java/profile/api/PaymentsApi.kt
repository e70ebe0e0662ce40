/*
 * Retrofit calls for the workman's payout cards and withdrawals. All of them return raw Responses,
 * and unbinding and withdrawing have no body.
 */
package profile.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.dravitia.mobile.feature_profile.data.remote.request.RWithdrawRequest
import ru.dravitia.mobile.feature_profile.data.remote.response.RBindedCardCollection
import ru.dravitia.mobile.feature_profile.data.remote.response.RCardBindLink

/**
 * Bank cards bound for payouts and withdrawals to them. Binding returns a link to the bank's page,
 * where the card is entered.
 */
interface PaymentsApi {

    @GET("open-api/v1/workman/cards")
    suspend fun getCards(): Response<RBindedCardCollection>

    /**
     * No card data is sent; the response carries the link to open.
     */
    @POST("open-api/v1/workman/cards/bind")
    suspend fun bindCard(): Response<RCardBindLink>

    @DELETE("open-api/v1/workman/cards/{cardId}")
    suspend fun unbindCard(@Path("cardId") cardId: Int): Response<Unit>

    /**
     * The withdrawal details go in the JSON body as RWithdrawRequest.
     */
    @POST("open-api/v1/workman/withdraw")
    suspend fun withdraw(@Body request: RWithdrawRequest): Response<Unit>
}
