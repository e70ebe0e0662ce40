/*
 * Helpers over the kotlinx.serialization builtins. One builds a map serializer, and the other
 * makes a serializer nullable without wrapping one that already accepts null.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> {
    return MapSerializer(keySerializer, valueSerializer)
}

fun <T: Any> KSerializer<T>.nullable(): KSerializer<T?> {
    @Suppress("UNCHECKED_CAST")
    return if (descriptor.isNullable) this as KSerializer<T?>
    else this.nullable
}
