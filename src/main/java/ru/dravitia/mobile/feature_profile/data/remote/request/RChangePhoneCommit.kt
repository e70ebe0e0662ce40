/*
 * Request body with two required strings, a phone number and a code, and a hand-written
 * serializer. The descriptor makes phoneNumber element 0 and code element 1, and deserialize and
 * serialize use the same indices. Decoding collects the two values in any order and marks each in
 * a bit mask. It builds the object only when both bits are set. Encoding writes both values in
 * index order.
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

@Serializable(with = RChangePhoneCommit.Serializer::class)
data class RChangePhoneCommit(
    val phoneNumber: String,
    val code: String
) {

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RChangePhoneCommit> {
        /**
         * The serial name is the fully qualified class name.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneCommit") {
                element("phoneNumber", childSerializers()[0].descriptor, isOptional = false)
                element("code", childSerializers()[1].descriptor, isOptional = false)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer()
        )

        override fun deserialize(decoder: Decoder): RChangePhoneCommit {
            val inputReader = decoder.beginStructure(descriptor)

            // Bit 1 marks phoneNumber and bit 2 marks code, so a value of 3 means both were read.
            var seen = 0
            var phoneNumber: String? = null
            var code: String? = null

            // If an element appears twice, the later value overwrites the earlier one. Any index
            // other than 0, 1 or the end marker -1 stops decoding with a SerializationException.
            loop@ while (true) {
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        phoneNumber = inputReader.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        code = inputReader.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            inputReader.endStructure(descriptor)

            // Both fields are required; fails naming the ones that were not read
            if ((seen and 3) != 3) {
                // Example: input containing only code gives seen = 2. Then 2 and 3 = 2, which is
                // not 3, so phoneNumber is reported missing.
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Once the mask check has passed, both branches have assigned a value, so neither !!
            // can throw.
            return RChangePhoneCommit(
                phoneNumber = phoneNumber!!,
                code = code!!
            )
        }

        override fun serialize(encoder: Encoder, value: RChangePhoneCommit) {
            val outputWriter = encoder.beginStructure(descriptor)

            outputWriter.encodeStringElement(descriptor, 0, value.phoneNumber)
            outputWriter.encodeStringElement(descriptor, 1, value.code)

            outputWriter.endStructure(descriptor)
        }
    }
}
