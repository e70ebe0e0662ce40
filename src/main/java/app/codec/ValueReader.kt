/*
 * Declares element-wise reading of a structure: each read* call takes the structure's descriptor
 * and an element index, so callers address fields by position rather than consuming them in order.
 * openNested returns a ValueCursor for an element that is itself structured, linking back to the
 * sequential reader.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.DeserializationStrategy

interface ValueReader {
    val schema: SerializersModule
    fun readFloat(descriptor: SerialDescriptor, index: Int): Float
    fun readValue(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previousValue: Any?): Any
    /**
     * Here slot plays the same role as descriptor in the other read methods: it is the enclosing
     * structure's descriptor, and index selects the element.
     */
    fun readByte(slot: SerialDescriptor, index: Int): Byte
    fun openNested(slot: SerialDescriptor, index: Int): ValueCursor
    fun readString(descriptor: SerialDescriptor, index: Int): String
    fun <T> readOrDefault(descriptor: SerialDescriptor, index: Int, action: DeserializationStrategy<out T>, defaultValue: T): T
    fun readBoolean(descriptor: SerialDescriptor, index: Int): Boolean
    fun readShort(slot: SerialDescriptor, index: Int): Short
    fun readLong(descriptor: SerialDescriptor, index: Int): Long
    fun readChar(slot: SerialDescriptor, index: Int): Char
    fun readDouble(descriptor: SerialDescriptor, index: Int): Double
    fun elementCount(descriptor: SerialDescriptor): Int
    fun readInt(descriptor: SerialDescriptor, index: Int): Int
    fun skipValue(descriptor: SerialDescriptor)
}
