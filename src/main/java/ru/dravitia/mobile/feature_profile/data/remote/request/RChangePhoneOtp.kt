/*
 * Request body with a required phone number and an optional exists flag that defaults to false and
 * is read and written through BooleanIntSerializer. The descriptor marks exists as optional, so
 * decoding insists only on phoneNumber and keeps false when exists is absent. Encoding always
 * writes phoneNumber. It writes exists only when the format asks for defaults or the value is
 * true.
 */
package ru.dravitia.mobile.feature_profile.data.remote.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException
import ru.dravitia.mobile.core_data.data.remote.utils.BooleanIntSerializer

@Serializable(with = RChangePhoneOtp.Serializer::class)
data class RChangePhoneOtp(
    val phoneNumber: String,
    @Serializable(with = BooleanIntSerializer::class)
    val exists: Boolean = false
) {

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RChangePhoneOtp> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneOtp") {
                element("phoneNumber", childSerializers()[0].descriptor, isOptional = false)
                element("exists", childSerializers()[1].descriptor, isOptional = true)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            BooleanIntSerializer
        )

        override fun deserialize(decoder: Decoder): RChangePhoneOtp {
            val inputReader = decoder.beginStructure(descriptor)

            var seen = 0
            var phoneNumber: String? = null
            // Starts at the constructor default, so a payload without exists yields false. The
            // same value is passed as the previous value when the element is decoded.
            var exists: Boolean = false

            loop@ while (true) {
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        phoneNumber = inputReader.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        exists = inputReader.decodeSerializableElement(descriptor, 1, BooleanIntSerializer, exists)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            inputReader.endStructure(descriptor)

            // Only the phone number is required; fails when it was not read
            if ((seen and 1) != 1) {
                // Bit 2, for exists, is set when that element is read but is never checked.
                // Example: input containing only exists gives seen = 2, and 2 and 1 = 0, so
                // phoneNumber is reported missing.
                throwMissingFieldException(seen, 1, descriptor)
            }

            return RChangePhoneOtp(
                phoneNumber = phoneNumber!!,
                exists = exists
            )
        }

        override fun serialize(encoder: Encoder, value: RChangePhoneOtp) {
            val outputWriter = encoder.beginStructure(descriptor)

            outputWriter.encodeStringElement(descriptor, 0, value.phoneNumber)
            // When exists is false and the format does not encode defaults, this element is
            // skipped and only phoneNumber is written. A true value is always written.
            if (outputWriter.shouldEncodeElementDefault(descriptor, 1) || value.exists != false) {
                outputWriter.encodeSerializableElement(descriptor, 1, BooleanIntSerializer, value.exists)
            }

            outputWriter.endStructure(descriptor)
        }
    }
}
