/*
 * Uploads the content behind a content Uri as a multipart form part named "file", choosing the
 * image or the generic storage endpoint by its MIME type.
 */
package app.data

import android.content.ContentResolver
import android.net.Uri
import api.StorageApi
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import app.net.ContentUriRequestBody
import app.util.getFileName
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import java.io.IOException

class FilesRepositoryImpl(val filesApi: StorageApi) : MediaUploader {

    override suspend fun uploadFile(resolver: ContentResolver, uri: Uri): ResultWrapper<RMediaFile> {
        val fileName = resolver.getFileName(uri)
        val mimeType = resolver.getType(uri)
        // With no MIME type from the resolver, the upload stops before any network call and
        // returns ResultWrapper.Error wrapping an IOException.
        if (mimeType == null) {
            val error = IOException("Некорректный файл")
            return ResultWrapper.Error(error)
        }
        val mediaType = mimeType.toMediaType()
        val body = ContentUriRequestBody(mediaType, resolver, uri)
        val fileForUploading = MultipartBody.Part.createFormData("file", fileName, body)
        // A type such as image/png goes to uploadImage, while application/pdf or any other type
        // goes to uploadFile.
        return if (mimeType.startsWith("image"))
            ApiCall.execute { filesApi.uploadImage(fileForUploading) }
        else
            ApiCall.execute { filesApi.uploadFile(fileForUploading) }
    }
}
