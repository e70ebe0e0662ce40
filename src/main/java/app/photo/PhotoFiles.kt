/*
 * Creates a uniquely named JPEG file in the cache directory, matching the pattern the cache
 * cleaner removes, and returns its content Uri through the FileProvider registered under the
 * package-name authority.
 */
package app.photo

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
@Throws(IOException::class)
fun Context.createPhotoUri() : Uri {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val photoFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", cacheDir)
    photoFile.createNewFile()
    photoFile.deleteOnExit()
    return FileProvider.getUriForFile(
        this, "$packageName.fileprovider", photoFile
    )
}
