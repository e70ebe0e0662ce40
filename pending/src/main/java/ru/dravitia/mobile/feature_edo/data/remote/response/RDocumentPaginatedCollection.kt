package ru.dravitia.mobile.feature_edo.data.remote.response

import M6.KSerializer
import M6.Serializable2
import O6.SerialDescriptor
import P6.ValueCursor
import P6.ValueEmitter
import Q6.ArrayListSerializer
import Q6.GeneratedSerializer
import Q6.PluginGeneratedSerialDescriptor
import b0.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException
import ru.dravitia.mobile.core_data.data.remote.response.RMetaPagination

@Serializable2
data class RDocumentPaginatedCollection(
    val meta: RMetaPagination,
    val items: List<RDocument> = emptyList(),
) {
    companion object {
        // Serializers by element index; null where the element's own serializer is used
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ArrayListSerializer(RDocument.Serializer),
        )

        fun serializer(): KSerializer<RDocumentPaginatedCollection> = Serializer
    }

    object Serializer : GeneratedSerializer<RDocumentPaginatedCollection> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentPaginatedCollection", this, 2).apply {
                addElement("meta", false)
                // items is optional and defaults to an empty list, while meta is required.
                addElement("items", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            val itemsSerializer = fieldSerializers[1]!!
            return arrayOf(RMetaPagination.Serializer, itemsSerializer)
        }

        override fun serialize(encoder: ValueEmitter, value: RDocumentPaginatedCollection) {
            val descriptor = descriptor
            val writer = encoder.beginValue(descriptor)
            writer.writeWithSerializer(descriptor, 0, RMetaPagination.Serializer, value.meta)
            // An empty items list is left out of the output unless the format asks for every value
            // to be written; reading it back gives the same empty list.
            if (writer.hasValue(descriptor) || value.items != emptyList<RDocument>()) {
                val itemsSerializer = fieldSerializers[1]!!
                writer.writeWithSerializer(descriptor, 1, itemsSerializer, value.items)
            }
            writer.flush(descriptor)
        }

        override fun deserialize(decoder: ValueCursor): RDocumentPaginatedCollection {
            val descriptor = descriptor
            val reader = decoder.childReader(descriptor)
            val itemsSerializer = fieldSerializers[1]!!

            var meta: RMetaPagination? = null
            var items: List<RDocument>? = null
            var flag = true
            var index = 0

            // Bit 1 marks meta and bit 2 marks items; only bit 1 is checked afterwards, since
            // items may be absent.
            while (flag) {
                val index2 = reader.nextIndex(descriptor)
                when (index2) {
                    -1 -> flag = false
                    0 -> {
                        meta = reader.readOrDefault(descriptor, 0, RMetaPagination.Serializer, meta)
                        index = index or 1
                    }
                    1 -> {
                        // The previous value is passed so a repeated items key is handled by the
                        // reader.
                        items = reader.readOrDefault(descriptor, 1, itemsSerializer, items) as List<RDocument>?
                        index = index or 2
                    }
                    else -> throw UnknownFieldException(index2)
                }
            }
            reader.skipValue(descriptor)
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
