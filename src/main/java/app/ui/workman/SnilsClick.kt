/*
 * Turns a callback that takes a document kind into a no-argument click handler bound to the SNILS
 * kind.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType.DocumentKind

/**
 * Click handler that selects [DocumentKind.SNILS].
 */
internal class SnilsClick(
  private val onSelected: (DocumentKind) -> Unit
) : () -> Unit {
  /**
   * Every call passes the same kind.
   */
  override fun invoke() = onSelected(DocumentKind.SNILS)
}
