/*
 * Adapts a kind-selection callback into a no-argument function, so it can be passed wherever a ()
 * -> Unit handler is expected.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

/**
 * Выбор типа обратной страницы
 */
class RegistrationListBackSideSelector(
    val onDocumentTypeBackSideSelected: (RWorkmanDocumentType.DocumentKind) -> Unit
) : () -> Unit {

    /**
     * Each call forwards the same fixed back-side kind.
     */
    override fun invoke() {
        onDocumentTypeBackSideSelected(RWorkmanDocumentType.DocumentKind.REGISTRATION_LIST_BACK_SIDE)
    }
}
