/*
 * Describes a document package sender by uuid, name, inn and legal form, using a hand-written
 * serializer whose element indexes 0 to 3 follow that order. uuid, name and inn are required when
 * decoding. legalForm is optional: it becomes UNKNOWN when absent, and it is written only when it
 * differs from UNKNOWN or the format asks for defaults. The companion's fieldSerializers supplies
 * the one non-string child serializer, and childSerializers, serialize and deserialize all read
 * it.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException

@Serializable(with = RDocumentPackageSender.Serializer::class)
data class RDocumentPackageSender(
    val uuid: String = "uuid",
    val name: String = "name",
    val inn: String = "inn",
    val legalForm: RLegalForm = RLegalForm.OAO,
) {
    companion object {
        // Serializers by element index; null where a string serializer is used
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            RLegalForm.serializer(),
        )
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<RDocumentPackageSender> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentPackageSender") {
                element("uuid", childSerializers()[0].descriptor, isOptional = false)
                element("name", childSerializers()[1].descriptor, isOptional = false)
                element("inn", childSerializers()[2].descriptor, isOptional = false)
                // Marked optional, so a format may omit this key; the other three keys must be
                // present.
                element("legalForm", childSerializers()[3].descriptor, isOptional = true)
            }

        /**
         * The order must match the element indexes in descriptor, which is built from this array.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val legalFormSerializer = fieldSerializers[3]!!
            return arrayOf(String.serializer(), String.serializer(), String.serializer(), legalFormSerializer)
        }

        override fun serialize(encoder: Encoder, value: RDocumentPackageSender) {
            val descriptor = descriptor
            val writer = encoder.beginStructure(descriptor)
            writer.encodeStringElement(descriptor, 0, value.uuid)
            writer.encodeStringElement(descriptor, 1, value.name)
            writer.encodeStringElement(descriptor, 2, value.inn)
            // Example: with legalForm UNKNOWN and defaults not requested, the key is left out and
            // decoding restores UNKNOWN. Any other value, such as OAO, is always written.
            if (writer.shouldEncodeElementDefault(descriptor, 3) || value.legalForm != RLegalForm.UNKNOWN) {
                writer.encodeSerializableElement(descriptor, 3, (fieldSerializers[3]!! as KSerializer<Any?>), value.legalForm)
            }
            writer.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): RDocumentPackageSender {
            val descriptor = descriptor
            val reader = decoder.beginStructure(descriptor)
            val serializers = fieldSerializers

            var uuid: String? = null
            var name: String? = null
            var inn: String? = null
            var legalForm: RLegalForm? = null
            var flag = true
            // Bit mask of decoded elements: 1 is uuid, 2 is name, 4 is inn and 8 is legalForm.
            var index = 0

            while (flag) {
                val index2 = reader.decodeElementIndex(descriptor)
                when (index2) {
                    -1 -> flag = false
                    0 -> {
                        uuid = reader.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        name = reader.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        inn = reader.decodeStringElement(descriptor, 2)
                        index = index or 4
                    }
                    3 -> {
                        legalForm = reader.decodeSerializableElement(descriptor, 3, serializers[3]!!, legalForm) as RLegalForm?
                        index = index or 8
                    }
                    else -> throw SerializationException("An unknown field for index $index2")
                }
            }
            reader.endStructure(descriptor)
            // Only the three required bits are checked. Example: a body with only uuid and inn
            // gives index 5, and 5 and 7 is 5, not 7, so decoding fails and reports name as
            // missing. This also keeps the !! below from failing.
            if (7 != (index and 7)) {
                throwMissingFieldException(index, 7, descriptor)
            }
            // An absent legalForm becomes UNKNOWN here, not the constructor's default OAO, which
            // matches the value serialize leaves out.
            return RDocumentPackageSender(
                uuid = uuid!!,
                name = name!!,
                inn = inn!!,
                legalForm = legalForm ?: RLegalForm.UNKNOWN,
            )
        }
    }
}
