/*
 * Events for the offer screen: a saved job, or an upload error message.
 */
package app.syledor

import ru.dravitia.mobile.core_data.data.remote.response.RJob

sealed class CreateOfferResult {
    data class CreateSuccess(val job: RJob) : CreateOfferResult()
    data class UploadError(val error: String) : CreateOfferResult()
}
