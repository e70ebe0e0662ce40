package ru.dravitia.mobile.feature_edo.data.remote.response

import M6.KSerializer
import M6.Serializable2
import O6.SerialDescriptor
import P6.ValueCursor
import P6.ValueEmitter
import Q6.GeneratedSerializer
import Q6.PluginGeneratedSerialDescriptor
import b0.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

@Serializable2
data class RDocumentFiles(
    val document: REdoMedia,
) {
    companion object {
        fun serializer(): KSerializer<RDocumentFiles> = Serializer
    }

    object Serializer : GeneratedSerializer<RDocumentFiles> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentFiles", Serializer, 1).apply {
            addElement("document", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(REdoMedia.Serializer)

        override fun serialize(encoder: ValueEmitter, value: RDocumentFiles) {
            val descriptor = descriptor
            val writer = encoder.beginValue(descriptor)
            writer.writeWithSerializer(descriptor, 0, REdoMedia.Serializer, value.document)
            writer.flush(descriptor)
        }

        /**
         * Fields may arrive in any order. Bit 1 of index records that "document" was seen; the
         * loop ends when the reader returns -1.
         */
        override fun deserialize(decoder: ValueCursor): RDocumentFiles {
            val descriptor = descriptor
            val reader = decoder.childReader(descriptor)

            var document: REdoMedia? = null
            var flag = true
            var index = 0

            while (flag) {
                val index2 = reader.nextIndex(descriptor)
                when (index2) {
                    -1 -> flag = false
                    0 -> {
                        // Passing the previous value lets a repeated "document" key be merged or
                        // replaced by the reader instead of dropped.
                        document = reader.readOrDefault(descriptor, 0, REdoMedia.Serializer, document)
                        index = index or 1
                    }

                    else -> throw UnknownFieldException(index2)
                }
            }
            reader.skipValue(descriptor)
            // "document" has no default, so a payload without it fails here rather than at the
            // non-null assertion below.
            if (1 != (index and 1)) {
                throwMissingFieldException(index, 1, descriptor)
            }
            return RDocumentFiles(
                document = document!!,
            )
        }
    }
}
