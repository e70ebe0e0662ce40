package app.edo.documents

/**
 * The document list tabs: received (to sign), signed and rejected by the recipient.
 */
enum class DocumentFilter { RECEIVED_BY_RECIPIENT, SIGNED_BY_RECIPIENT, REJECTED_BY_RECIPIENT }
