/*
 * Passes the passport translation document kind to the selection callback on each call.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

fun PassportTranslateClick(onDocumentSelected: (RWorkmanDocumentType.DocumentKind) -> Unit) {
    onDocumentSelected(RWorkmanDocumentType.DocumentKind.PASSPORT_TRANSLATE)
}
