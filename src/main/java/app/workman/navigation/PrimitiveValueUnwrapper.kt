/*
 * unwrapPrimitive uses reflection to read the first primitive-typed declared field of an object
 * whose class carries TypeMarker. It passes null and unmarked objects through unchanged.
 * truncateToNegInt is a separate float helper.
 */
package app.workman.navigation

import app.core.TypeMarker
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Unwraps values of classes annotated with [TypeMarker].
 * */
internal object PrimitiveValueUnwrapper {

    /**
     * Rounds away from zero and negates the result.
     */
    fun truncateToNegInt(f: Float): Int {
        // Example: 2.3 goes through ceil to 3.0 and becomes -3, while -2.3 goes through floor to
        // -3.0 and becomes 3.
        return (if (f >= 0F) ceil(f) else floor(f)).toInt() * -1
    }

    fun unwrapPrimitive(obj: Any?): Any? {
        if (obj == null) return null

        val hasTypeMarker = obj::class.java
            .annotations
            .any { it is TypeMarker }

        if (!hasTypeMarker) return obj

        // first throws NoSuchElementException when the marked class declares no primitive field.
        val property = obj::class.java
            .declaredFields
            .first { it.type.isPrimitive }

        val field = obj::class.java.getDeclaredField(property.name)
        field.isAccessible = true

        // Field.get boxes the primitive, so an int field comes back as java.lang.Integer.
        return field.get(obj)
    }

}
