/*
 * Wraps a callback that takes a document kind so it can be passed as a plain no-argument click
 * handler for the passport registration kind.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType.DocumentKind

/**
 * Click handler that selects [DocumentKind.PASSPORT_REGISTRATION].
 */
internal class PassportRegistrationClick(
  private val onSelected: (DocumentKind) -> Unit
) : () -> Unit {
  /**
   * Each click forwards this one fixed kind.
   */
  override fun invoke() = onSelected(DocumentKind.PASSPORT_REGISTRATION)
}
