/*
 * Declares the write side of the codec: emit* calls write single primitives, emitWith hands a
 * value to a serialization strategy, beginValue and beginGroup return a ValueWriter for a
 * described structure's elements, and schema carries the SerializersModule available for
 * serializer lookup.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.SerializationStrategy

interface ValueEmitter {
    fun emitFloat(value: Float)
    fun emitShort(value: Short)
    fun emitByte(value: Byte)
    fun emitInt(value: Int)
    fun emitDouble(value: Double)
    fun beginValue(descriptor: SerialDescriptor): ValueWriter
    fun emitString(value: String)
    fun endValue(descriptor: SerialDescriptor, index: Int)
    fun emitLong(value: Long)
    fun emitChar(value: Char)
    fun finish()
    fun fork(descriptor: SerialDescriptor): ValueEmitter
    fun beginGroup(descriptor: SerialDescriptor): ValueWriter
    val schema: SerializersModule
    fun <T> emitWith(serializer: SerializationStrategy<in T>, value: T)
    fun emitBoolean(value: Boolean)
}
