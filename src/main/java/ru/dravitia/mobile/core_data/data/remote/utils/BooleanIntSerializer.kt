/*
 * Maps a Kotlin Boolean to a numeric field and back, for properties that name it as their
 * serializer, such as ROtpRequest.exists.
 */
package ru.dravitia.mobile.core_data.data.remote.utils

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Transfers a boolean as an int: 1 for true, 0 for false
@Keep
object BooleanIntSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "BooleanToInt", kind = PrimitiveKind.INT)

    /**
     * Any positive number reads as true, and zero or a negative reads as false, so 2 gives true
     * and -1 gives false.
     */
    override fun deserialize(decoder: Decoder): Boolean = decoder.decodeInt() > 0

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeInt(if (value) 1 else 0)
    }
}
