/*
 * Adapts a callback that takes a document kind into a no-argument click handler fixed to the
 * migration card kind.
 */
package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType.DocumentKind

/**
 * Click handler that selects [DocumentKind.MIGRATION_CARD].
 */
internal class MigrationCardClick(
  private val onSelected: (DocumentKind) -> Unit
) : () -> Unit {
  /**
   * Every call reports the same kind.
   */
  override fun invoke() = onSelected(DocumentKind.MIGRATION_CARD)
}
