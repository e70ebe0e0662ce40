/*
 * Finds a readable name for a content Uri by asking its provider first and falling back to the Uri
 * itself.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Display name of a picked file as its provider reports it, or the last path segment when the
 * provider has none.
 */
fun ContentResolver.getFileName(uri: Uri): String? {
    // Only the first row's single column is read. use closes the cursor, and a null cursor or an
    // empty result gives null.
    val displayName = query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }
    // The result can still be null when the Uri has no path.
    return displayName ?: uri.lastPathSegment
}
