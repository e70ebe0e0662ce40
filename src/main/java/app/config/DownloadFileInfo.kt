/*
 * Carries a file's name, source URL, MIME type and optional access value.
 */
package app.config

data class DownloadFileInfo(
    val fileName: String,
    val url: String,
    val mimeType: String,
    val access: String?,
)
