/*
 * Declares element-wise writing into a structure, the counterpart of ValueReader: each write* call
 * names the structure's descriptor and an element index, writeWithSerializer delegates one element
 * to a serialization strategy, and openNested returns a ValueEmitter for an element that needs its
 * own nested writing.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

interface ValueWriter {
    fun writeShort(slot: SerialDescriptor, index: Int, value: Short)
    fun writeBoolean(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun writeString(descriptor: SerialDescriptor, index: Int, value: String)
    fun writeDouble(descriptor: SerialDescriptor, index: Int, value: Double)
    fun writeFloat(descriptor: SerialDescriptor, index: Int, value: Float)
    fun <T> writeWithSerializer(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<in T>, value: T)
    fun writeValue(descriptor: SerialDescriptor, index: Int, serializer: DeserializationStrategy<*>, value: Any)
    fun openNested(slot: SerialDescriptor, index: Int): ValueEmitter
    fun writeByte(slot: SerialDescriptor, index: Int, value: Byte)
    fun writeLong(descriptor: SerialDescriptor, index: Int, value: Long)
    fun flush(descriptor: SerialDescriptor)
    fun hasValue(descriptor: SerialDescriptor): Boolean
    /**
     * Unlike the other write methods, this one takes the value first and the descriptor last, so
     * positional calls must follow this order.
     */
    fun writeIndexed(value: Int, index: Int, descriptor: SerialDescriptor)
    fun writeChar(slot: SerialDescriptor, index: Int, value: Char)
}
