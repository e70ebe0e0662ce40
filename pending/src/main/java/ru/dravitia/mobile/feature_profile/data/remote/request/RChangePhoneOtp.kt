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
import ru.dravitia.mobile.core_data.data.remote.utils.BooleanIntSerializer

/**
 * Request for a phone-change code. phoneNumber is required, and exists is optional and defaults to
 * false.
 */
@Serializable
data class RChangePhoneOtp(
    val phoneNumber: String,
    @Serializable(with = BooleanIntSerializer::class)
    val exists: Boolean = false
) {
    companion object {
        fun serializer(): KSerializer<RChangePhoneOtp> = Serializer
    }

    object Serializer : GeneratedSerializer<RChangePhoneOtp> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneOtp",
                this,
                2
            ).apply {
                addElement("phoneNumber", isOptional = false)
                addElement("exists", isOptional = true)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            BooleanIntSerializer
        )

        override fun deserialize(decoder: Decoder): RChangePhoneOtp {
            val inputReader = decoder.beginStructure(descriptor)

            var seen = 0
            var phoneNumber: String? = null
            // Starts at the constructor default, so an absent key decodes to false.
            var exists: Boolean = false

            loop@ while (true) {
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        phoneNumber = inputReader.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The current value is passed in as the previous one for this element.
                        exists = inputReader.decodeSerializableElement(descriptor, 1, BooleanIntSerializer, exists)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            inputReader.endStructure(descriptor)

            // Only the phone number is required; fails when it was not read
            if ((seen and 1) != 1) {
                g_2.n(seen, 1, descriptor)
            }

            return RChangePhoneOtp(
                phoneNumber = phoneNumber!!,
                exists = exists
            )
        }

        override fun serialize(encoder: Encoder, value: RChangePhoneOtp) {
            val outputWriter = encoder.beginStructure(descriptor)

            outputWriter.encodeStringElement(descriptor, 0, value.phoneNumber)
            // A false value may be left out, which still decodes back to false because of the
            // default above.
            if (outputWriter.Z(descriptor) || value.exists != false) {
                outputWriter.encodeSerializableElement(descriptor, 1, BooleanIntSerializer, value.exists)
            }

            outputWriter.endStructure(descriptor)
        }
    }
}
