package api

import http.Multipart
import http.POST
import http.Part
import multipart.MultipartBody
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import network.ApiResponse

interface StorageApi {

    /**
     * The file must already be wrapped as a multipart part; the response describes the stored
     * file.
     */
    @Multipart
    @POST("open-api/v1/storage/file")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): ApiResponse<RMediaFile>

    @Multipart
    @POST("open-api/v1/storage/image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part
    ): ApiResponse<RMediaFile>
}
