/*
 * Wraps one address suggestion, and both getDataDescription and toString return its raw value text
 * unchanged.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RDaDataAddressSuggestion(
    val value: String
) {

    fun getDataDescription() = value

    override fun toString(): String {
        return value
    }
}
