/*
 * Opens a server file from the local copy or downloads it first. downloadFile scans successful
 * DownloadManager entries for the same source URL whose local file still exists, and opens that
 * copy through openFile. Otherwise it enqueues a new download into the public Downloads folder,
 * with a bearer header if one is provided. downloadCompleteReceiver handles the completion
 * broadcast matched by downloadCompleteFilter and opens successful downloads. openFile turns a
 * file path URI into a content URI, then starts an ACTION_VIEW intent that grants read access.
 */
package app.net

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import app.config.DownloadFileInfo
import app.util.getFileName
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import timber.log.Timber
import java.io.File

object DownloadHelper {
    fun downloadFile(context: MainActivity, downloadFileInfo: DownloadFileInfo) {
        Timber.d("Downloading file $downloadFileInfo")

        val dmanager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Only successful entries are scanned, so a pending or failed entry for the same URL never
        // blocks a new download.
        val query = DownloadManager.Query().apply {
            setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        }
        val cursor = dmanager.query(query)

        val uri = downloadFileInfo.url
        var fileUri: Uri? = null
        var mimeType: String? = null

        // A null cursor ends the loop at once because the check is against true. The first
        // matching entry whose file still exists wins.
        while (cursor?.moveToNext() == true) {
            val idUri =
                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
            // The comparison is an exact string match, so the same file under a URL with different
            // query parameters counts as new.
            if (idUri == uri) {
                val path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                // mimeType is also set for a match whose file is missing, but it is only used once
                // fileUri is set as well.
                mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))

                val uriPath = path.toUri().path
                // A completed entry can outlive its file, so the path is checked on disk before
                // the copy is reused.
                if (uriPath != null && File(uriPath).exists()) {
                    fileUri = path.toUri()
                    break
                }
            }
        }
        cursor?.close()

        fileUri?.let {
            Timber.d("File was downloaded already")
            openFile(context, it, mimeType)
            return
        }

        // runCatching also covers building the request. The Request constructor rejects URIs that
        // are not http or https, and enqueue failures land in the same handler.
        runCatching {
            dmanager.enqueue(
                DownloadManager.Request(uri.toUri())
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    .setTitle(downloadFileInfo.fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setMimeType(downloadFileInfo.mimeType)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, downloadFileInfo.fileName
                    ).apply {
                        // The header is added only when access is non-null, and it is sent as
                        // "Bearer <access>".
                        downloadFileInfo.access?.let {
                            addRequestHeader("Authorization", "Bearer $it")
                        }
                    }
            )
        }.onFailure { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
            Toast.makeText(
                context,
                R.string.download_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * This filter matches the broadcast that downloadCompleteReceiver checks for.
     */
    val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

    // This return Content provider uri
    private fun toProviderUri(
        context: Context,
        uri: Uri
    ): Uri? {

        // For a file URI this is the filesystem path, and a URI without a path yields null.
        val filePath = uri.path
        // must use provider uri to get
        // permission to read file
        return if (filePath != null) {
            // getUriForFile throws when no provider is registered under this authority or the file
            // lies outside its roots; nothing here catches that.
            val fileUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                File(filePath)
            )
            fileUri
        } else {
            null
        }
    }

    /**
     * @param uri file path uri
     * @param mimeType file mime type
     */
    fun openFile(context: Context, uri: Uri, mimeType: String?) {
        // On Android 10 and later the file is first looked up in MediaStore Downloads, where the
        // public download is expected to be indexed.
        val newUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val projection = arrayOf(MediaStore.Downloads._ID)
            val displayName = contentResolver.getFileName(uri)
            val queryArgs = Bundle().apply {
                // The match is on display name only, passed as a selection argument rather than
                // built into the SQL.
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${MediaStore.Downloads.DISPLAY_NAME} = ?")
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(displayName))
            }
            val contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            var baseUri = contentUri
            // Android 11 uses a query argument to include pending rows, while Android 10 marks the
            // URI itself. Either way, rows still being finalised can match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE)
            } else {
                baseUri = MediaStore.setIncludePending(baseUri)
            }
            contentResolver.query(baseUri, projection, queryArgs, null)?.use {
                // If several rows share the name, for example two "report.pdf" entries, the first
                // row in cursor order is used.
                if (it.count > 0) {
                    val columnIndex = it.getColumnIndex(MediaStore.Downloads._ID)
                    it.moveToFirst()
                    // The id is appended to the plain collection URI, not the include-pending one.
                    ContentUris.withAppendedId(contentUri, it.getLong(columnIndex))
                } else null
            } ?: toProviderUri(context, uri)
        } else {
            toProviderUri(context, uri)
        }

        // Without a usable URI the method returns silently, with no toast.
        if (newUri == null) return

        Timber.d("uri: $uri, mime: $mimeType")
        Timber.d("newUri: $newUri")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // mimeType may be null, in which case the viewer is chosen from the URI alone.
            setDataAndType(newUri, mimeType)
            // NEW_TASK is needed because the context may not be an Activity, for example the
            // receiver's context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The viewing app needs this grant to read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // With no app able to handle the type, startActivity throws; that error is caught and
        // shown as a toast.
        runCatching {
            context.startActivity(intent)
        }.onFailure { error ->
            Toast.makeText(context, R.string.fail_to_open_file, Toast.LENGTH_SHORT).show()
            Timber.e("Failed to start: $error")
        }
    }

    val downloadCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                // If the extra is missing, 0 is used as the id.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val dmanager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().apply {
                    setFilterById(id)
                }

                val cursor = dmanager.query(query)
                cursor?.let {
                    if (it.moveToFirst()) {
                        val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val path = it.getString(it.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        val type = it.getString(it.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))

                        // Only successful downloads that have a local URI are opened. Failed or
                        // still-running ones are ignored.
                        if (status == DownloadManager.STATUS_SUCCESSFUL && path != null) {
                            openFile(context, path.toUri(), type!!)
                        }
                    }
                }
                cursor?.close()
            }
        }
    }
}
