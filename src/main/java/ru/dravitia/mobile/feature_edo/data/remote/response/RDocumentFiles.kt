/*
 * Wraps a single required document media object and reads and writes it with a hand-written
 * kotlinx.serialization serializer. The descriptor lists one element, document, at index 0, and
 * serialize writes just that element. deserialize loops over element indexes and records each
 * field it sees in a bit mask, then fails if document never appeared.
 */
package ru.dravitia.mobile.feature_edo.data.remote.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException

@Serializable(with = RDocumentFiles.Serializer::class)
data class RDocumentFiles(
    val document: REdoMedia,
) {

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RDocumentFiles> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentFiles") {
            element("document", childSerializers()[0].descriptor, isOptional = false)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(REdoMedia.serializer())

        override fun serialize(encoder: Encoder, value: RDocumentFiles) {
            val descriptor = descriptor
            val writer = encoder.beginStructure(descriptor)
            writer.encodeSerializableElement(descriptor, 0, REdoMedia.serializer(), value.document)
            writer.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): RDocumentFiles {
            val descriptor = descriptor
            val reader = decoder.beginStructure(descriptor)

            var document: REdoMedia? = null
            // flag ends the loop; index is a bit mask of decoded elements, where bit 1 means
            // document.
            var flag = true
            var index = 0

            while (flag) {
                // -1 means the structure is finished, and any index other than 0 throws.
                val index2 = reader.decodeElementIndex(descriptor)
                when (index2) {
                    -1 -> flag = false
                    0 -> {
                        // The value decoded so far is passed in as the previous value in case the
                        // key repeats.
                        document = reader.decodeSerializableElement(descriptor, 0, REdoMedia.serializer(), document)
                        index = index or 1
                    }

                    else -> throw SerializationException("An unknown field for index $index2")
                }
            }
            reader.endStructure(descriptor)
            // Example: an empty object leaves index at 0, and 0 and 1 is 0, so decoding fails with
            // a missing-field error for document. This check is also what keeps document!! below
            // from failing.
            if (1 != (index and 1)) {
                throwMissingFieldException(index, 1, descriptor)
            }
            return RDocumentFiles(
                document = document!!,
            )
        }
    }
}
