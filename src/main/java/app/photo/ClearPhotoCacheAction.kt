/*
 * Deletes the JPEG photo files in the app cache on the IO dispatcher and reports whether all are
 * gone; any thrown exception yields false.
 */
package app.photo

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.clearPhotoCache(): Boolean = withContext(Dispatchers.IO) {
    runCatching {
        val photoRegex = "JPEG_.*\\.jpg".toRegex()
        val files = cacheDir.listFiles { file ->
            file.name.matches(photoRegex)
        }
        // A null listing counts as failure, while an empty match list returns true.
        var allDeleted = false
        if (files != null) {
            allDeleted = true
            for (file in files) {
                // every file is deleted, even after an earlier one failed
                allDeleted = (file.delete() || !file.exists()) && allDeleted
            }
        }
        allDeleted
    }.getOrElse { false }
}
