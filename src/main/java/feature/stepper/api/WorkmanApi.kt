/*
 * Declares the Retrofit endpoints for the workman stepper and related profile calls. Each of the
 * six numbered steps is read with a GET and saved with a PUT on the same path. Other calls cover
 * the step list, citizenship, the whole workman record, registry actions, trust account invites
 * and documents. Every method suspends and returns a Retrofit Response, so an HTTP error status
 * comes back as an unsuccessful response for the caller to check instead of as a thrown exception.
 * The calls typed Response<Unit> give the caller only the status.
 */
package feature.stepper.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import okhttp3.MultipartBody
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanCustomerRelationship
import ru.dravitia.mobile.feature_stepper.data.remote.request.RUpdateCitizenship
import ru.dravitia.mobile.feature_stepper.data.remote.request.RUpdateWorkman
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepPaymentRequest
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepProfileRequest
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepRelationshipRequest
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepTaxTypeRequest
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanDocument
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanFormConfiguration
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepDocuments
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepJuristic
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepPayment
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepProfile
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepRelationship
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepTaxType

interface WorkmanApi {

    /**
     * The step number is part of the constant path, so each method is bound to exactly one step;
     * the matching PUT uses the same path but sends a request type instead of the read model.
     */
    @GET("open-api/v1/workman-steps/1")
    suspend fun getTaxTypeStep(): Response<RWorkmanStepTaxType>

    @PUT("open-api/v1/workman-steps/1")
    suspend fun updateTaxTypeStep(
        @Body request: RWorkmanStepTaxTypeRequest,
    ): Response<Unit>

    @GET("open-api/v1/workman-steps/2")
    suspend fun getProfileStep(): Response<RWorkmanStepProfile>

    @PUT("open-api/v1/workman-steps/2")
    suspend fun updateProfileStep(
        @Body request: RWorkmanStepProfileRequest,
    ): Response<Unit>

    @GET("open-api/v1/workman-steps/3")
    suspend fun getJuristicStep(): Response<RWorkmanStepJuristic>

    /**
     * The juristic and documents steps are saved with the same type that their GET returns, so a
     * fetched object can be edited and sent back as it is.
     */
    @PUT("open-api/v1/workman-steps/3")
    suspend fun updateJuristicStep(
        @Body request: RWorkmanStepJuristic,
    ): Response<Unit>

    @GET("open-api/v1/workman-steps/4")
    suspend fun getDocumentsStep(): Response<RWorkmanStepDocuments>

    @PUT("open-api/v1/workman-steps/4")
    suspend fun updateDocumentsStep(
        @Body request: RWorkmanStepDocuments,
    ): Response<Unit>

    @GET("open-api/v1/workman-steps/5")
    suspend fun getPaymentStep(): Response<RWorkmanStepPayment>

    @PUT("open-api/v1/workman-steps/5")
    suspend fun updatePaymentStep(
        @Body request: RWorkmanStepPaymentRequest,
    ): Response<Unit>

    @GET("open-api/v1/workman-steps/6")
    suspend fun getRelationshipStep(): Response<RWorkmanStepRelationship>

    @PUT("open-api/v1/workman-steps/6")
    suspend fun updateRelationshipStep(
        @Body request: RWorkmanStepRelationshipRequest,
    ): Response<Unit>

    /**
     * Both the citizenship update and the full workman update return the current user workman in
     * the body, so the caller can refresh its copy from the response.
     */
    @PUT("open-api/v1/workman/citizenship")
    suspend fun updateCitizenship(
        @Body request: RUpdateCitizenship,
    ): Response<RCurrentUserWorkman>

    @GET("open-api/v1/workman-steps")
    suspend fun getFormConfiguration(): Response<RWorkmanFormConfiguration>

    /**
     * Both registry calls are bodyless POSTs whose only result is the HTTP status.
     */
    @POST("open-api/v1/workman/create-from-registry")
    suspend fun createFromRegistry(): Response<Unit>

    @POST("open-api/v1/workman/cancel-registry")
    suspend fun cancelRegistry(): Response<Unit>

    @PUT("open-api/v1/workman")
    suspend fun updateWorkman(
        @Body request: RUpdateWorkman,
    ): Response<RCurrentUserWorkman>

    @GET("open-api/v1/workman/trust-account-invites")
    suspend fun getTrustAccountInvites(): Response<List<RWorkmanCustomerRelationship>>

    /**
     * The caller must build the file part and the document type part as MultipartBody.Part, names
     * included, because the Part annotations here give no part names.
     */
    @Multipart
    @POST("open-api/v1/workman/documents")
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part,
        @Part documentType: MultipartBody.Part,
    ): Response<RWorkmanDocument>

    /**
     * Returns every uploaded document as a list, while uploadDocument returns only the single
     * document it created.
     */
    @GET("open-api/v1/workman/documents")
    suspend fun getDocuments(): Response<List<RWorkmanDocument>>
}
