/*
 * Holds one page of documents: required pagination meta plus an items list that defaults to empty,
 * using a hand-written serializer. meta is element 0 and items is element 1. serialize omits items
 * when the list is empty unless the format asks for defaults, and deserialize turns a missing
 * items key back into an empty list, so an empty page round-trips as the same value. After
 * decoding, only meta is checked as required.
 */
package ru.dravitia.mobile.feature_edo.data.remote.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException
import ru.dravitia.mobile.core_data.data.remote.response.RMetaPagination

@Serializable(with = RDocumentPaginatedCollection.Serializer::class)
data class RDocumentPaginatedCollection(
    val meta: RMetaPagination,
    val items: List<RDocument> = emptyList(),
) {
    companion object {
        // Serializers by element index; null where the element's own serializer is used
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(RDocument.serializer()),
        )
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RDocumentPaginatedCollection> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentPaginatedCollection") {
                element("meta", childSerializers()[0].descriptor, isOptional = false)
                // items is optional, so payloads without the key still decode.
                element("items", childSerializers()[1].descriptor, isOptional = true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Taken from the companion array so that descriptor, serialize and deserialize all use
            // the same list serializer.
            val itemsSerializer = fieldSerializers[1]!!
            return arrayOf(RMetaPagination.serializer(), itemsSerializer)
        }

        override fun serialize(encoder: Encoder, value: RDocumentPaginatedCollection) {
            val descriptor = descriptor
            val writer = encoder.beginStructure(descriptor)
            writer.encodeSerializableElement(descriptor, 0, RMetaPagination.serializer(), value.meta)
            // Compares by list equality, so any empty list, not only the emptyList() instance,
            // counts as the default and is skipped.
            if (writer.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<RDocument>()) {
                val itemsSerializer = fieldSerializers[1]!!
                writer.encodeSerializableElement(descriptor, 1, (itemsSerializer as KSerializer<Any?>), value.items)
            }
            writer.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): RDocumentPaginatedCollection {
            val descriptor = descriptor
            val reader = decoder.beginStructure(descriptor)
            val itemsSerializer = fieldSerializers[1]!!

            var meta: RMetaPagination? = null
            var items: List<RDocument>? = null
            var flag = true
            // Bit mask of decoded elements: 1 for meta and 2 for items.
            var index = 0

            while (flag) {
                val index2 = reader.decodeElementIndex(descriptor)
                when (index2) {
                    -1 -> flag = false
                    0 -> {
                        meta = reader.decodeSerializableElement(descriptor, 0, RMetaPagination.serializer(), meta)
                        index = index or 1
                    }
                    1 -> {
                        // The list decoded so far is passed as the previous value for a repeated
                        // key. The unchecked cast relies on the serializer in fieldSerializers[1]
                        // producing a list of RDocument.
                        items = reader.decodeSerializableElement(descriptor, 1, itemsSerializer, items) as List<RDocument>?
                        index = index or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index2")
                }
            }
            reader.endStructure(descriptor)
            // Only bit 1 is required. Example: a body with items but no meta gives index 2, and 2
            // and 1 is 0, so decoding fails and names meta as missing. This also keeps meta!!
            // below from failing.
            if (1 != (index and 1)) {
                throwMissingFieldException(index, 1, descriptor)
            }
            return RDocumentPaginatedCollection(
                meta = meta!!,
                items = items ?: emptyList(),
            )
        }
    }
}
