/*
 * Events the document screen handles once: an error text, or a file to open.
 */
package document

import app.config.DownloadFileInfo

sealed class DocumentEvent {

    data class Error(
        val error: String
    ) : DocumentEvent()

    data class OpenDocument(
        val value: DownloadFileInfo
    ) : DocumentEvent()

}
