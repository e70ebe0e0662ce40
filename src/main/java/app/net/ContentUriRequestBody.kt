/*
 * Streams the bytes behind a content URI as an OkHttp request body, opening the URI through the
 * ContentResolver only when the body is written.
 */
package app.net

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

class ContentUriRequestBody(
    private val contentType: MediaType?,
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {
    override fun contentType() = contentType
    /**
     * -1 means the length is unknown, so OkHttp sends this body with chunked transfer encoding.
     */
    override fun contentLength(): Long {
        return -1L
    }

    override fun writeTo(sink: BufferedSink) {
        // Both a thrown error and a null stream from openInputStream become an IOException, which
        // OkHttp reports as a failed call.
        val input = runCatching {
            contentResolver.openInputStream(uri)
        }.getOrNull() ?: throw IOException("Could not open $uri")

        // use closes the input stream even when copying into the sink fails partway.
        input.use { sink.writeAll(it.source()) }
    }
}
