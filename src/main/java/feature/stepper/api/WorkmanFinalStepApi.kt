/*
 * Declares a separate Retrofit call that sends a bodyless PUT to the final workman step.
 */
package feature.stepper.api

import retrofit2.Response
import retrofit2.http.PUT

interface WorkmanFinalStepApi {

    @PUT("open-api/v1/workman-steps/final")
    suspend fun submitFinalStep(): Response<Unit>
}
