package app.state2

import kotlinx.serialization.Serializable

/**
 * Which side of a document the user is on; this app only lists documents sent to the user.
 */
@Serializable
enum class DocumentSubject { RECIPIENT }
