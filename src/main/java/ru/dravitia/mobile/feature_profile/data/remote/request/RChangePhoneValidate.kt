/*
 * Request body with a single required phoneNumber string, serialized by hand through a nested
 * serializer. Its descriptor uses the fully qualified class name and has one element at index 0.
 * Decoding reads that element and fails if it never appeared, otherwise it builds the object.
 * Encoding writes the element and closes the structure.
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

@Serializable(with = RChangePhoneValidate.Serializer::class)
data class RChangePhoneValidate(
    val phoneNumber: String
) {

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RChangePhoneValidate> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneValidate") {
                element("phoneNumber", childSerializers()[0].descriptor, isOptional = false)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer()
        )

        override fun deserialize(decoder: Decoder): RChangePhoneValidate {
            val inputReader = decoder.beginStructure(descriptor)

            var seen = 0
            var phoneNumber: String? = null

            loop@ while (true) {
                // Only index 0 and the end marker -1 are accepted. Any other index stops decoding
                // with a SerializationException.
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        phoneNumber = inputReader.decodeStringElement(descriptor, 0)
                        // With a single element, setting seen to 1 has the same effect as or-ing
                        // in bit 1. If phoneNumber appears twice, the last value is kept.
                        seen = 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // The structure is closed before the required-field check, so the check sees
            // everything the input contained.
            inputReader.endStructure(descriptor)

            // The phone number is required; fails when it was not read
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }

            // Example: an empty structure leaves seen at 0, so the check above throws and this
            // line is never reached with a null phoneNumber.
            return RChangePhoneValidate(
                phoneNumber = phoneNumber!!
            )
        }

        override fun serialize(encoder: Encoder, value: RChangePhoneValidate) {
            val outputWriter = encoder.beginStructure(descriptor)

            outputWriter.encodeStringElement(descriptor, 0, value.phoneNumber)

            outputWriter.endStructure(descriptor)
        }
    }
}
