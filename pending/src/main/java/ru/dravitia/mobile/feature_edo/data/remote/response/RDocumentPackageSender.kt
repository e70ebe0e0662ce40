package ru.dravitia.mobile.feature_edo.data.remote.response

import M6.KSerializer
import M6.Serializable2
import O6.SerialDescriptor
import P6.ValueCursor
import P6.ValueEmitter
import Q6.GeneratedSerializer
import Q6.PluginGeneratedSerialDescriptor
import Q6.StringSerializer
import b0.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException
import profile.edit.EnumSerializerFactory
import app.state2.OrganizationType

@Serializable2
data class RDocumentPackageSender(
    val uuid: String = "uuid",
    val name: String = "name",
    val inn: String = "inn",
    val legalForm: OrganizationType = OrganizationType.OAO,
) {
    companion object {
        // Serializers by element index; null where a string serializer is used
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            EnumSerializerFactory.create("ru.dravitia.mobile.feature_edo.data.remote.response.RLegalForm", OrganizationType.values()),
        )

        fun serializer(): KSerializer<RDocumentPackageSender> = Serializer
    }

    object Serializer : GeneratedSerializer<RDocumentPackageSender> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentPackageSender", this, 4).apply {
                addElement("uuid", false)
                addElement("name", false)
                addElement("inn", false)
                // Only legalForm is optional; the three strings are required even though the
                // constructor gives them defaults.
                addElement("legalForm", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            val legalFormSerializer = fieldSerializers[3]!!
            return arrayOf(StringSerializer, StringSerializer, StringSerializer, legalFormSerializer)
        }

        override fun serialize(encoder: ValueEmitter, value: RDocumentPackageSender) {
            val descriptor = descriptor
            val writer = encoder.beginValue(descriptor)
            writer.writeString(descriptor, 0, value.uuid)
            writer.writeString(descriptor, 1, value.name)
            writer.writeString(descriptor, 2, value.inn)
            // legalForm is skipped when it equals UNKNOWN, unless the format asks for every value
            // to be written.
            if (writer.hasValue(descriptor) || value.legalForm != OrganizationType.UNKNOWN) {
                writer.writeWithSerializer(descriptor, 3, fieldSerializers[3]!!, value.legalForm)
            }
            writer.flush(descriptor)
        }

        override fun deserialize(decoder: ValueCursor): RDocumentPackageSender {
            val descriptor = descriptor
            val reader = decoder.childReader(descriptor)
            val serializers = fieldSerializers

            var uuid: String? = null
            var name: String? = null
            var inn: String? = null
            var legalForm: OrganizationType? = null
            var flag = true
            var index = 0

            // Each field sets one bit in index: uuid 1, name 2, inn 4, legalForm 8.
            while (flag) {
                val index2 = reader.nextIndex(descriptor)
                when (index2) {
                    -1 -> flag = false
                    0 -> {
                        uuid = reader.readString(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        name = reader.readString(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        inn = reader.readString(descriptor, 2)
                        index = index or 4
                    }
                    3 -> {
                        legalForm = reader.readOrDefault(descriptor, 3, serializers[3]!!, legalForm) as OrganizationType?
                        index = index or 8
                    }
                    else -> throw UnknownFieldException(index2)
                }
            }
            reader.skipValue(descriptor)
            // Mask 7 covers only the three required strings. For example, index 11 (uuid, name,
            // legalForm) fails because bit 4 for inn is missing.
            if (7 != (index and 7)) {
                throwMissingFieldException(index, 7, descriptor)
            }
            return RDocumentPackageSender(
                uuid = uuid!!,
                name = name!!,
                inn = inn!!,
                legalForm = legalForm ?: OrganizationType.UNKNOWN,
            )
        }
    }
}
