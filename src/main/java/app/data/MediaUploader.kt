/*
 * Declares a suspending upload of a Uri read through a ContentResolver, returning a wrapped
 * RMediaFile.
 */
package app.data

import android.content.ContentResolver
import android.net.Uri
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

interface MediaUploader {
    suspend fun uploadFile(resolver: ContentResolver, uri: Uri): ResultWrapper<RMediaFile>
}
