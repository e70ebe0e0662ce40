package ru.dravitia.mobile.feature_edo.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Legal form of a document party; UNKNOWN when the service does not say.
 */
@Serializable
enum class RLegalForm { UNKNOWN, OAO }
