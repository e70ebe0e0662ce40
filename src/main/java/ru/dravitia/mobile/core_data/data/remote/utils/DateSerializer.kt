/*
 * Converts a Date to and from a day-only string in yyyy-MM-dd form, with one shared formatter for
 * both directions.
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
object DateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "Date", kind = PrimitiveKind.STRING)

    /**
     * No time zone is set, so parsing and formatting use the device default zone, and the time of
     * day is dropped when formatting.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun deserialize(decoder: Decoder): Date {
        // A null parse result falls back to the current time.
        return dateFormat.parse(decoder.decodeString()) ?: Date()
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(dateFormat.format(value))
    }
}
