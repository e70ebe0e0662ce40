/*
 * Declares a sequential reader of encoded values: next* calls consume primitives in turn, readWith
 * hands decoding to a kotlinx.serialization strategy, and childReader opens a ValueReader for a
 * described structure.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy

interface ValueCursor {
    fun <T> readWith(block: DeserializationStrategy<out T>): T
    fun nextByte(): Byte
    fun nextShort(): Short
    fun nextString(): String
    fun isEnd(): Boolean
    fun nextLong(): Long
    fun nextChar(): Char
    fun sizeOf(descriptor: SerialDescriptor): Int
    fun advance(descriptor: SerialDescriptor): ValueCursor
    fun nextDouble(): Double
    fun position(): Int
    fun childReader(descriptor: SerialDescriptor): ValueReader
    fun nextFloat(): Float
    fun hasNext(): Boolean
}
