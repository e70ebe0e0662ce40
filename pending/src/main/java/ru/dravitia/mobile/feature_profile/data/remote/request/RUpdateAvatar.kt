package ru.dravitia.mobile.feature_profile.data.remote.request

import M6.KSerializer
import M6.Serializable
import O6.SerialDescriptor
import P6.Decoder
import P6.Encoder
import Q6.GeneratedSerializer
import Q6.IntSerializer
import Q6.PluginGeneratedSerialDescriptor
import b0.g_2
import kotlinx.serialization.UnknownFieldException

/**
 * Request for setting the avatar to an already stored image, identified by an Int id; the id is
 * required.
 */
@Serializable
data class RUpdateAvatar(val storageImageID: Int) {
    companion object {
        fun serializer(): KSerializer<RUpdateAvatar> = Serializer
    }

    object Serializer : GeneratedSerializer<RUpdateAvatar> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateAvatar",
                this,
                1
            ).apply {
                addElement("storageImageID", isOptional = false)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntSerializer
        )

        override fun deserialize(decoder: Decoder): RUpdateAvatar {
            val inputReader = decoder.beginStructure(descriptor)

            var seen = 0
            var storageImageID: Int? = null

            loop@ while (true) {
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        storageImageID = inputReader.decodeIntElement(descriptor, 0)
                        // A single field, so seen becomes 1 directly. A repeated key keeps the
                        // last id.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            inputReader.endStructure(descriptor)

            // The image id is required; fails when it was not read
            if ((seen and 1) != 1) {
                g_2.n(seen, 1, descriptor)
            }

            // The assertion depends on the check above. Zero or negative ids pass through
            // unchanged.
            return RUpdateAvatar(
                storageImageID = storageImageID!!
            )
        }

        override fun serialize(encoder: Encoder, value: RUpdateAvatar) {
            val outputWriter = encoder.beginStructure(descriptor)

            // The id is always written, even when it is zero.
            outputWriter.S(0, value.storageImageID, descriptor)

            outputWriter.endStructure(descriptor)
        }
    }
}
