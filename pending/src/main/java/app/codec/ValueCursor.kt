package app.codec

import descriptor.ValueDescriptor
import strategy.ValueBlock

/**
 * A sequential reader. Each next call consumes one primitive, and advance or childReader step into
 * a value described by a descriptor.
 */
interface ValueCursor {
    fun <T> readWith(block: ValueBlock<out T>): T
    fun nextByte(): Byte
    fun nextShort(): Short
    fun nextString(): String
    fun isEnd(): Boolean
    fun nextLong(): Long
    fun nextChar(): Char
    fun sizeOf(descriptor: ValueDescriptor): Int
    fun advance(descriptor: ValueDescriptor): ValueCursor
    fun nextDouble(): Double
    fun position(): Int
    fun childReader(descriptor: ValueDescriptor): ValueReader
    fun nextFloat(): Float
    fun hasNext(): Boolean
}
