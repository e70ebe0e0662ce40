/*
 * Serializable response carrying a single balance value as a Float.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanBalance(val current: Float)
