package app.codec

import descriptor.ValueDescriptor
import scheduling.ValueSchema
import strategy.ValueSerializerFn

/**
 * Emits primitives one by one. beginValue and beginGroup hand back a ValueWriter for a structured
 * value, which endValue or finish then closes.
 */
interface ValueEmitter {
    fun emitFloat(value: Float)
    fun emitShort(value: Short)
    fun emitByte(value: Byte)
    fun emitInt(value: Int)
    fun emitDouble(value: Double)
    fun beginValue(descriptor: ValueDescriptor): ValueWriter
    fun emitString(value: String)
    fun endValue(descriptor: ValueDescriptor, index: Int)
    fun emitLong(value: Long)
    fun emitChar(value: Char)
    fun finish()
    /**
     * fork returns a separate emitter tied to the given descriptor.
     */
    fun fork(descriptor: ValueDescriptor): ValueEmitter
    fun beginGroup(descriptor: ValueDescriptor): ValueWriter
    val schema: ValueSchema
    fun <T> emitWith(serializer: ValueSerializerFn<in T>, value: T)
    fun emitBoolean(value: Boolean)
}
