package app.codec

import descriptor.ValueDescriptor
import slot.ValueSlot
import strategy.ValueCodec
import strategy.ValueSerializerFn

/**
 * Writes the fields of one structured value. Each call names its field by a descriptor or slot
 * together with that field's index.
 */
interface ValueWriter {
    fun writeShort(slot: ValueSlot, index: Int, value: Short)
    fun writeBoolean(descriptor: ValueDescriptor, index: Int, value: Boolean)
    fun writeString(descriptor: ValueDescriptor, index: Int, value: String)
    fun writeDouble(descriptor: ValueDescriptor, index: Int, value: Double)
    fun writeFloat(descriptor: ValueDescriptor, index: Int, value: Float)
    /**
     * The serializer accepts a supertype of T, so one serializer can write any of its subtypes.
     */
    fun <T> writeWithSerializer(descriptor: ValueDescriptor, index: Int, serializer: ValueSerializerFn<in T>, value: T)
    fun writeValue(descriptor: ValueDescriptor, index: Int, serializer: ValueCodec<*>, value: Any)
    fun openNested(slot: ValueSlot, index: Int): ValueEmitter
    fun writeByte(slot: ValueSlot, index: Int, value: Byte)
    fun writeLong(descriptor: ValueDescriptor, index: Int, value: Long)
    fun flush(descriptor: ValueDescriptor)
    fun hasValue(descriptor: ValueDescriptor): Boolean
    /**
     * The order differs from the other writers here: value comes first and the descriptor last.
     */
    fun writeIndexed(value: Int, index: Int, descriptor: ValueDescriptor)
    fun writeChar(slot: ValueSlot, index: Int, value: Char)
}
