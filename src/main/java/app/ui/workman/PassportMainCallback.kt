/*
 * Adapts a one-argument document-kind handler into a no-argument function object, so it can be
 * passed wherever only () -> Unit is accepted.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

/**
 * Callback [Function0], вызывающий [onDocumentSelected] с типом
 * [RWorkmanDocumentType.DocumentKind.PASSPORT_MAIN].
 */
class PassportMainCallback(
    val onDocumentSelected: (RWorkmanDocumentType.DocumentKind) -> Unit
) : () -> Unit {
    override fun invoke() = onDocumentSelected(RWorkmanDocumentType.DocumentKind.PASSPORT_MAIN)
}
