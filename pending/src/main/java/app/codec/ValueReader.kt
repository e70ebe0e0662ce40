package app.codec

import descriptor.ValueDescriptor
import scheduling.ValueSchema
import slot.GeneratedDescriptor
import slot.ValueSlot
import strategy.ValueBlock
import strategy.ValueCodec

/**
 * Reads the fields of one structured value. Each call names its field by a descriptor or slot
 * together with that field's index.
 */
interface ValueReader {
    val schema: ValueSchema
    fun readFloat(descriptor: ValueDescriptor, index: Int): Float
    /**
     * previousValue is passed through with the deserializer, so a read can see whatever is already
     * held for the same index.
     */
    fun readValue(descriptor: GeneratedDescriptor, index: Int, deserializer: ValueCodec<*>, previousValue: Any?): Any
    fun readByte(slot: ValueSlot, index: Int): Byte
    fun openNested(slot: ValueSlot, index: Int): ValueCursor
    fun readString(descriptor: ValueDescriptor, index: Int): String
    fun <T> readOrDefault(descriptor: ValueDescriptor, index: Int, action: ValueBlock<out T>, defaultValue: T): T
    fun readBoolean(descriptor: ValueDescriptor, index: Int): Boolean
    fun readShort(slot: ValueSlot, index: Int): Short
    fun readLong(descriptor: ValueDescriptor, index: Int): Long
    fun readChar(slot: ValueSlot, index: Int): Char
    fun readDouble(descriptor: ValueDescriptor, index: Int): Double
    fun elementCount(descriptor: ValueDescriptor): Int
    fun readInt(descriptor: ValueDescriptor, index: Int): Int
    fun skipValue(descriptor: ValueDescriptor)
}
