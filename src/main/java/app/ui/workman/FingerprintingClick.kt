/*
 * Passes the fingerprinting document kind to the selection callback on each call.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

fun FingerprintingClick(onDocumentSelected: (RWorkmanDocumentType.DocumentKind) -> Unit) {
    onDocumentSelected(RWorkmanDocumentType.DocumentKind.FINGERPRINTING)
}
