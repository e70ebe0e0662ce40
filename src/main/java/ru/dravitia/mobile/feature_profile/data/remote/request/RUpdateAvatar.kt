/*
 * Request body carrying one required Int, storageImageID, with a hand-written serializer. Its
 * descriptor uses the fully qualified class name and holds that single element at index 0.
 * Decoding loops over the element indices the decoder reports, stores the Int, and throws if the
 * value never arrived. Encoding writes the Int between beginStructure and endStructure.
 */
package ru.dravitia.mobile.feature_profile.data.remote.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException

@Serializable(with = RUpdateAvatar.Serializer::class)
data class RUpdateAvatar(val storageImageID: Int) {

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RUpdateAvatar> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateAvatar") {
                element("storageImageID", childSerializers()[0].descriptor, isOptional = false)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer()
        )

        override fun deserialize(decoder: Decoder): RUpdateAvatar {
            val inputReader = decoder.beginStructure(descriptor)

            var seen = 0
            var storageImageID: Int? = null

            loop@ while (true) {
                // The loop ends on -1, and any other index besides 0 throws a
                // SerializationException. A repeated storageImageID overwrites the earlier value.
                when (val index = inputReader.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        storageImageID = inputReader.decodeIntElement(descriptor, 0)
                        // A plain assignment is enough here because the mask has only one bit.
                        seen = 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            inputReader.endStructure(descriptor)

            // The image id is required; fails when it was not read
            if ((seen and 1) != 1) {
                // Example: an empty structure leaves seen at 0, and 0 and 1 = 0, so storageImageID
                // is reported missing and no object is built.
                throwMissingFieldException(seen, 1, descriptor)
            }

            return RUpdateAvatar(
                storageImageID = storageImageID!!
            )
        }

        /**
         * storageImageID is written even when it is 0, because the element is not optional and no
         * default check is made.
         */
        override fun serialize(encoder: Encoder, value: RUpdateAvatar) {
            val outputWriter = encoder.beginStructure(descriptor)

            outputWriter.encodeIntElement(descriptor, 0, value.storageImageID)

            outputWriter.endStructure(descriptor)
        }
    }
}
