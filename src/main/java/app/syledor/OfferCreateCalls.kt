/*
 * Maps the offer form's call names onto JobApi, MediaUploader and ErrorMapper methods. Each
 * extension passes its arguments unchanged and returns what the target method returns.
 */
package app.syledor

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.contract.ErrorMapper
import app.data.MediaUploader
import job.data.JobApi
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

// The offer form's calls under the names its coroutines use.
suspend fun JobApi.createJob(id: Int, price: Float, description: String, files: SnapshotStateList<RMediaFile>) =
    createJobOffer(id, price, description, files)

/**
 * The files already on the offer and the newly added ones are passed as separate lists.
 */
suspend fun JobApi.updateJobOffer(
    id: Int,
    offerId: Int,
    price: Float,
    description: String,
    originFiles: List<RMediaFile>,
    additionalFiles: SnapshotStateList<RMediaFile>,
) = editJobOffer(id, offerId, price, description, originFiles, additionalFiles)

suspend fun MediaUploader.upload(resolver: ContentResolver, uri: Uri) = uploadFile(resolver, uri)

fun ErrorMapper.parse(error: ResultWrapper.Error) = toErrorResponse(error)
