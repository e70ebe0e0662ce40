/*
 * Declares two multipart Retrofit POST uploads that each take one ready MultipartBody.Part and
 * return the stored RMediaFile record. They differ only in their endpoint path.
 */
package api

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import okhttp3.MultipartBody
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import retrofit2.Response

interface StorageApi {

    @Multipart
    @POST("open-api/v1/storage/file")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): Response<RMediaFile>

    @Multipart
    @POST("open-api/v1/storage/image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part
    ): Response<RMediaFile>
}
