package ru.dravitia.mobile.feature_profile.data.remote.request

import M6.KSerializer
import M6.Serializable
import O6.SerialDescriptor
import P6.Decoder
import P6.Encoder
import Q6.GeneratedSerializer
import Q6.PluginGeneratedSerialDescriptor
import Q6.StringSerializer
import b0.g_2
import kotlinx.serialization.UnknownFieldException

/**
 * Request carrying only the phone number to validate; the field is required.
 */
@Serializable
data class RChangePhoneValidate(
    val phoneNumber: String
) {
    companion object {
        fun serializer(): KSerializer<RChangePhoneValidate> = Serializer
    }

    object Serializer : GeneratedSerializer<RChangePhoneValidate> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneValidate",
                this,
                1
            ).apply {
                addElement("phoneNumber", isOptional = false)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer
        )

        override fun deserialize(decoder: Decoder): RChangePhoneValidate {
            val inputReader = decoder.beginStructure(descriptor)

            var seen = 0
            var phoneNumber: String? = null

            loop@ while (true) {
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        phoneNumber = inputReader.decodeStringElement(descriptor, 0)
                        // With a single field, seen is set to 1 directly instead of OR-ing a bit.
                        // A repeated key simply overwrites the number.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // The input is closed before the presence check.
            inputReader.endStructure(descriptor)

            // The phone number is required; fails when it was not read
            if ((seen and 1) != 1) {
                g_2.n(seen, 1, descriptor)
            }

            // The assertion depends on the check above having found bit 1.
            return RChangePhoneValidate(
                phoneNumber = phoneNumber!!
            )
        }

        override fun serialize(encoder: Encoder, value: RChangePhoneValidate) {
            val outputWriter = encoder.beginStructure(descriptor)

            // The number is always written, including when it is empty.
            outputWriter.encodeStringElement(descriptor, 0, value.phoneNumber)

            outputWriter.endStructure(descriptor)
        }
    }
}
