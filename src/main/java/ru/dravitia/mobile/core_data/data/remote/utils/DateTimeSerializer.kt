/*
 * Converts a Date to and from a full timestamp string with seconds and a zone offset, with one
 * shared formatter for both directions.
 */
package ru.dravitia.mobile.core_data.data.remote.utils

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
object DateTimeSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "DateTime", kind = PrimitiveKind.STRING)

    /**
     * On parsing, the offset in the text decides the instant. On formatting, the time is written
     * in the device default zone with that zone's offset.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    override fun deserialize(decoder: Decoder): Date {
        // A null parse result becomes the current time.
        return dateFormat.parse(decoder.decodeString()) ?: Date()
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(dateFormat.format(value))
    }
}
