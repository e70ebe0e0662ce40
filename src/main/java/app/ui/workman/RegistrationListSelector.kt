/*
 * Wraps a kind-selection callback as a () -> Unit, so every invocation, such as a click, reports
 * REGISTRATION_LIST to it.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

/**
 * Выбор типа
 */
class RegistrationListSelector(
    val onDocumentTypeSelected: (RWorkmanDocumentType.DocumentKind) -> Unit
) : () -> Unit {

    override fun invoke() {
        onDocumentTypeSelected(RWorkmanDocumentType.DocumentKind.REGISTRATION_LIST)
    }

}
