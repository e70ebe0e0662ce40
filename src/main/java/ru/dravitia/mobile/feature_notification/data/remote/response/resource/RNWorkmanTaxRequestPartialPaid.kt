/*
 * Carries a notification resource made of a month number and three Float amounts, and converts it
 * to and from a serialized structure through a hand-written nested serializer. The descriptor
 * lists the elements in index order 0 to 3, and childSerializers, deserialize and serialize all
 * depend on that same order. Decoding reads the elements in whatever order the decoder gives them
 * and records each one in a bit mask. It builds the object only when all four bits are set.
 * Encoding writes all four elements in index order.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerializationException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RNWorkmanTaxRequestPartialPaid.Serializer::class)
data class RNWorkmanTaxRequestPartialPaid(
    val monthNumber: Int,
    val taxAmount: Float,
    val debtAmount: Float,
    val penaltyAmount: Float
) : BaseNotificationResource() {

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RNWorkmanTaxRequestPartialPaid> {
        /**
         * The serial name is the simple class name. The element positions here define the indices
         * 0 to 3 that every decode and encode call below uses, so reordering the elements means
         * changing those indices as well.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "RNWorkmanTaxRequestPartialPaid",
        ) {
            element("monthNumber", childSerializers()[0].descriptor, isOptional = false)
            element("taxAmount", childSerializers()[1].descriptor, isOptional = false)
            element("debtAmount", childSerializers()[2].descriptor, isOptional = false)
            element("penaltyAmount", childSerializers()[3].descriptor, isOptional = false)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
        )

        override fun deserialize(decoder: Decoder): RNWorkmanTaxRequestPartialPaid {
            val inputReader = decoder.beginStructure(descriptor)

            // Bit mask of the elements read so far: 1 is monthNumber, 2 is taxAmount, 4 is
            // debtAmount and 8 is penaltyAmount, so all four together give 15.
            var seen = 0
            var monthNumber: Int? = null
            var taxAmount: Float? = null
            var debtAmount: Float? = null
            var penaltyAmount: Float? = null

            // Elements can arrive in any order. If an element appears twice, the later value
            // overwrites the earlier one. Any index outside 0 to 3, other than the end marker -1,
            // stops decoding with a SerializationException.
            loop@ while (true) {
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        monthNumber = inputReader.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        taxAmount = inputReader.decodeFloatElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        debtAmount = inputReader.decodeFloatElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        penaltyAmount = inputReader.decodeFloatElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            inputReader.endStructure(descriptor)

            // Every field is required; fails naming the ones that were not read
            if ((seen and 15) != 15) {
                // Example: if only monthNumber and taxAmount were read, seen is 1 or 2 = 3, and 3
                // and 15 = 3. The check fails, and debtAmount and penaltyAmount are the fields
                // reported.
                throwMissingFieldException(seen, 15, descriptor)
            }

            return RNWorkmanTaxRequestPartialPaid(
                monthNumber = monthNumber!!,
                taxAmount = taxAmount!!,
                debtAmount = debtAmount!!,
                penaltyAmount = penaltyAmount!!,
            )
        }

        override fun serialize(encoder: Encoder, value: RNWorkmanTaxRequestPartialPaid) {
            val outputWriter = encoder.beginStructure(descriptor)
            outputWriter.encodeIntElement(descriptor, 0, value.monthNumber)
            outputWriter.encodeFloatElement(descriptor, 1, value.taxAmount)
            outputWriter.encodeFloatElement(descriptor, 2, value.debtAmount)
            outputWriter.encodeFloatElement(descriptor, 3, value.penaltyAmount)

            outputWriter.endStructure(descriptor)
        }
    }
}
