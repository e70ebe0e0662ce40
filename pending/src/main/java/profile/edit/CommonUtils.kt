/*
 * Groups unrelated helpers as companion functions, while the class's own override of a trims
 * repeating blocks of stack frames. The helpers build a menu anchor rectangle, convert chars
 * through a lookup table, slice text around a G0.K_2 selection, copy a tree of h0.o_2 paths and
 * h0.k_2 groups recursively, and turn token codes into readable names. The reflection helpers form
 * one chain. invokePreview loads a class by name. findComposableMethod builds the expected
 * parameter types and calls findMatchingMethod. invokeWithComposer pads the caller's arguments
 * with the composer, zeroed int flags and default bitmasks before invoking.
 */
package profile.edit

import D.q0_2

import G0.V_2

import S1.Q0_2

import android.util.Log

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.math.ceil

class CommonUtils : G4.c_2 {

    companion object {

        /**
         * Rectangle at the given text offset, one margin wide. When isPopperRTL is set it is
         * mirrored against constraintsMaxWidth.
         */
        @JvmStatic
        fun getAnchorBounds(
            density: q0.G_2,
            viewportWidth: Int,
            anchorLayoutCoordinates: V_2,
            menuAnchorCoordinates: A0.y_2?,
            isPopperRTL: Boolean,
            constraintsMaxWidth: Int
        ): c0.d_2 {
            // When menuAnchorCoordinates is null, the rectangle c0.d_2.e is used, and its fields
            // feed the same arithmetic below.
            val anchorBounds =
                if (menuAnchorCoordinates != null) {
                    menuAnchorCoordinates.c(anchorLayoutCoordinates.b.b(viewportWidth))
                } else {
                    c0.d_2.e
                }

            val menuHorizontalMargin = density.q0(q0_2.b)
            // Example: anchorBounds.a = 40, margin 16, constraintsMaxWidth 400. Left-to-right
            // gives 40..56; with isPopperRTL it gives 344..360, the same 16-wide span measured
            // from the other edge.
            val left =
                if (isPopperRTL) {
                    constraintsMaxWidth - anchorBounds.a - menuHorizontalMargin
                } else {
                    anchorBounds.a
                }

            val right =
                if (isPopperRTL) {
                    constraintsMaxWidth - anchorBounds.a
                } else {
                    anchorBounds.a + menuHorizontalMargin
                }

            // Only the horizontal edges are recomputed; the b and d fields of anchorBounds pass
            // through unchanged.
            return c0.d_2(left, anchorBounds.b, right, anchorBounds.d)
        }

        @JvmStatic
        fun charToByte(char: Char): Byte {
            // Codes below '~' index into S6.i_2.b, so that table needs at least 126 entries; '~'
            // itself and every higher char map to 0.
            return if (char < '~') {
                S6.i_2.b[char.code]
            } else {
                0
            }
        }

        @JvmStatic
        fun requireNonNegative(
            value: Int,
            name: String
        ) {
            // Zero passes; a negative value throws IllegalArgumentException with the name and
            // value in its message.
            require(value >= 0) {
                "$name cannot be negative but was: $value"
            }
        }

        /**
         * Copies the child paths and groups of [actual] into [expected], recursively.
         */
        @JvmStatic
        fun copyChildren(
            expected: h0.c_2,
            actual: h0.k_2
        ) {
            // Each child keeps its index i in expected; children that are neither h0.o_2 nor
            // h0.k_2 are skipped, and nothing is written at their index.
            for (i in 0 until actual.j.size) {
                val child = actual.j[i]
                if (child is h0.o_2) {
                    // Every field assignment is paired with a following c() call, and new fields
                    // copied here should keep that pattern.
                    val path = h0.e_2()
                    path.d = child.b
                    path.n = true
                    path.c()
                    path.s.o(child.c)
                    path.c()
                    path.c()
                    path.b = child.d
                    path.c()
                    path.c = child.e
                    path.c()
                    path.g = child.f
                    path.c()
                    path.e = child.g
                    path.c()
                    path.f = child.h
                    path.o = true
                    path.c()
                    path.h = child.i
                    path.o = true
                    path.c()
                    path.i = child.j
                    path.o = true
                    path.c()
                    path.j = child.k
                    path.o = true
                    path.c()
                    path.k = child.l
                    path.p = true
                    path.c()
                    path.l = child.m
                    path.p = true
                    path.c()
                    path.m = child.n
                    path.p = true
                    path.c()
                    expected.e(i, path)
                } else if (child is h0.k_2) {
                    val group = h0.c_2()
                    group.k = child.a
                    group.c()
                    group.l = child.b
                    group.s = true
                    group.c()
                    group.o = child.e
                    group.s = true
                    group.c()
                    group.p = child.f
                    group.s = true
                    group.c()
                    group.q = child.g
                    group.s = true
                    group.c()
                    group.r = child.h
                    group.s = true
                    group.c()
                    group.m = child.c
                    group.s = true
                    group.c()
                    group.n = child.d
                    group.s = true
                    group.c()
                    group.f = child.i
                    group.g = true
                    group.c()
                    // The recursion fills the new group's children before the group is inserted,
                    // so expected only receives complete subtrees; recursion depth equals the
                    // nesting depth of h0.k_2 groups.
                    copyChildren(group, child)
                    expected.e(i, group)
                }
            }
        }

        @JvmStatic
        fun <T : Enum<T>> enumEntries(serialName: String, enumValues: Array<T>): Q6.G_2<T> {
            return Q6.G_2(serialName, enumValues)
        }

        /**
         * Find a method whose name is [searched] (or starts with [searched] followed by '-')
         * and whose parameter types each either equal the searched type after mapping
         * or are assignable from it.
         */
        @JvmStatic
        @Throws(NoSuchMethodException::class)
        fun findMatchingMethod(elements: Array<Method>, searched: String, vararg params: Class<*>): Method {

            // The return inside the lambda leaves findMatchingMethod directly, since firstOrNull
            // is inline. The first method in array order that matches wins, and elm is only read
            // when none did.
            val elm: Method? = elements.firstOrNull { element ->

                val elementName = element.name
                val elementParams = element.parameterTypes

                // Example: searched "Show" accepts "Show" and "Show-x2" but not "Showcase".
                if (elementName == searched || elementName.startsWith(searched + '-')) {
                    if (elementParams.size == params.size) {
                        // Each position must match: either both types are equal after mapping
                        // through d_2.g, or the method's type accepts the searched type, e.g. a
                        // CharSequence parameter accepts a searched String.
                        val fullMatch = elementParams.indices.all { i ->
                            val elementType = elementParams[i]
                            val param = params[i]
                            if (com.google.android.play.core.appupdate.d_2.g(elementType) ==
                                com.google.android.play.core.appupdate.d_2.g(param)
                            ) {
                                true // Match, so far
                            } else {
                                elementType.isAssignableFrom(param)
                            }
                        }
                        if (fullMatch) {
                            return element
                        }
                    }
                }

                false
            }

            // Also thrown for an empty elements array.
            return elm ?: throw NoSuchMethodException("$searched not found")
        }

        /**
         * Find a declared method with the given name whose parameters match the composable
         * signature: the user parameters, the composer and the int "changed" flags.
         * Falls back to the first declared method with a matching name.
         */
        @JvmStatic
        fun Class<*>.findComposableMethod(
            fqName: String,
            vararg params: Any?
        ): Method? {

            // Null arguments contribute no type, so the searched list only has entries for
            // non-null arguments, typed by their runtime classes.
            val types = mutableListOf<Class<*>>()

            for (element in params) {
                if (element != null) {
                    types.add(element.javaClass)
                }
            }
            val typesArray = types.toTypedArray()

            return try {
                // The flag count follows the type count: 0 types gives 1, 1 to 10 give 1, and 12
                // give ceil(1.2) = 2. Each flag is searched as primitive int after the composer
                // type.
                val flagsCount = if (typesArray.isEmpty()) 1 else {
                    ceil(typesArray.size / 10.0).toInt()
                }
                val flags = List(flagsCount) { Int::class.java }
                findMatchingMethod(
                    this.declaredMethods,
                    fqName,
                    *typesArray,
                    L.i_2::class.java,
                    *flags.toTypedArray()
                )
            } catch (e: ReflectiveOperationException) {
                // Any reflective failure, including the NoSuchMethodException from
                // findMatchingMethod, falls back to a name-only match; null is returned when no
                // declared method has the name.
                declaredMethods.firstOrNull { element ->
                    val name = element.name
                    name == fqName || name.startsWith("$fqName-")
                }
            }
        }

        @JvmStatic
        fun getSelectedText(value: G0.K_2): A0.b_2 {
            // The slice runs from A0.z_2.e(value.b) to A0.z_2.d(value.b) over the text in value.a;
            // getTextBefore and getTextAfter start from these same two values.
            return value.a.subSequence(
                A0.z_2.e(value.b),
                A0.z_2.d(value.b)
            )
        }

        @JvmStatic
        fun getTextAfter(value: G0.K_2, n: Int): A0.b_2 {
            val start = A0.z_2.d(value.b)
            // End is clamped to the text length: with length 10, d(value.b) = 8 and n = 5, end =
            // min(13, 10) = 10 and two characters come back.
            val end = minOf(
                a = A0.z_2.d(value.b) + n,
                b = value.a.a.length
            )
            val subSequence = value.a.subSequence(
                start,
                end
            )
            return subSequence
        }

        @JvmStatic
        fun getTextBefore(value: G0.K_2, n: Int): A0.b_2 {
            // Start is clamped at 0: with e(value.b) = 3 and n = 5, start = max(0, -2) = 0 and
            // three characters come back.
            val start = maxOf(
                a = 0,
                b = A0.z_2.e(value.b) - n
            )
            val end = A0.z_2.e(value.b)
            val subSequence = value.a.subSequence(
                start,
                end
            )
            return subSequence
        }

        /**
         * Parsed as (index shr shift) and 0x1f, so the result is always 0..31: index 100 with
         * shift 5 gives 3, and with shift 0 gives 4.
         */
        @JvmStatic
        fun segmentAt(index: Int, shift: Int): Int = index shr shift and 0x1f

        /**
         * Call @Composable method
         */
        @JvmStatic
        fun invokePreview(
            target: String,
            searchedFqName: String,
            composer: L.i_2,
            vararg params: Any?
        ) {
            try {
                // Non-static methods need a public no-argument constructor on the target class,
                // since a fresh instance is created for each call.
                val clazz = Class.forName(target)
                val method = clazz.findComposableMethod(
                    searchedFqName,
                    *params
                ) ?: throw NoSuchMethodException("Composable $target.$searchedFqName not found")

                // Without this, non-public methods would fail at invoke with
                // IllegalAccessException.
                method.setAccessible(true)
                if (Modifier.isStatic(method.modifiers)) {
                    method.invokeWithComposer(
                        null,
                        composer,
                        *params
                    )
                } else {
                    method.invokeWithComposer(
                        clazz.getConstructor().newInstance(),
                        composer,
                        *params
                    )
                }
            } catch (clazz: Exception) {
                // Any failure, whether from lookup, construction or the call itself, is logged
                // with only the target and method names and then rethrown unchanged.
                Log.w("PreviewLogger", "Failed to invoke Composable Method '$target.$searchedFqName'", null)
                throw clazz
            }
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun Method.invokeWithComposer(
            instance: Any?,
            composer: L.i_2,
            vararg params: Any?
        ) {
            // The last L.i_2 parameter splits the list: everything before it counts as user
            // parameters, everything after as int flags.
            val composerIndex = parameterTypes.indexOfLast { element -> element == L.i_2::class.java }

            // A composer at index 0 means no user parameters, and changedParamCount is then fixed
            // at 1.
            val contextExists = composerIndex != 0

            val userParamCount = composerIndex
            val realValueParamCount = userParamCount + (if (instance != null) 1 else 0)
            // Example: static method (String, Int, L.i_2, int, int). composerIndex = 2, so there
            // are 2 user params, ceil(2/10) = 1 changed flag and paramsWithoutDefaults = 4. The
            // size 5 differs, so ceil(2/31) = 1 default mask and totalParams = 5, which passes the
            // check.
            val changedParamCount = if (contextExists) ceil(realValueParamCount / 10.0).toInt() else 1
            val paramsWithoutDefaults = userParamCount + 1 + changedParamCount
            val defaultParamCount =
                if (parameterTypes.size != paramsWithoutDefaults) ceil(userParamCount / 31.0).toInt() else 0

            val totalParams = userParamCount +
                    1 + // composer
                    changedParamCount +
                    defaultParamCount

            // Signatures whose flag counts don't follow this layout stop here with
            // IllegalStateException before anything is invoked.
            check(totalParams == parameterTypes.size) {
                "params don't add up to total params"
            }

            val fullParams = arrayOfNulls<Any>(totalParams)

            // For the example above, the call receives params[0], params[1] (or zero-like defaults
            // if fewer were passed), the composer, 0 and 0x1FFFFF.
            for (index in fullParams.indices) {
                val value: Any?
                if (index in 0 until userParamCount) {
                    // user params are first and depend on args. when no params are passed, use defaults.
                    if (index in (0..(params.size - 1))) {
                        // Arguments beyond userParamCount are never read.
                        value = params[index]
                    } else { // use defaults
                        val parameterType = parameterTypes[index]
                        // Primitive parameters get their zero value because a reflective call
                        // cannot unbox null; reference types get null.
                        value = when (parameterType.getName()) {
                            "boolean" -> false
                            "char" -> '\u0000'
                            "byte" -> 0.toByte()
                            "int" -> 0
                            "float" -> 0f
                            "long" -> 0L
                            "short" -> 0.toShort()
                            "double" -> 0.0
                            else -> null
                        }
                    }
                } else if (index == composerIndex) {
                    value = composer
                } else if (composerIndex + 1 <= index && index < (composerIndex + 1) + changedParamCount) {
                    value = 0 // 0 default for changed flags
                } else if (composerIndex + 1 + changedParamCount <= index && index < totalParams) {
                    // 21 bits set for default int bitmasks
                    value = 0x1FFFFF
                } else {
                    throw IllegalStateException("Unexpected index")
                }

                fullParams[index] = value
            }

            invoke(instance, *fullParams.copyOf(totalParams))
        }

        @JvmStatic
        fun isMoreSpecific(
            a: Q0_2,
            b: Q0_2?,
            bn: S1.G_2
        ): Boolean {
            // Checks run in order. A null b always gives true, and b_2 for b with a_2 for a gives
            // true. The reverse pairing gives false. Otherwise the result is true when c or d
            // differ, or when b.a(bn) exceeds a.a(bn).
            return b == null
                    || (b is Q0_2.b_2 && a is Q0_2.a_2)
                    || (
                    !(a is Q0_2.b_2 && b is Q0_2.a_2) && (
                            a.c != b.c
                                    || a.d != b.d
                                    || b.a(bn) > a.a(bn)
                            )
                    )
        }

        @JvmStatic
        fun describeToken(token: Byte) = when (token.toInt()) {
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            2 -> "string escape sequence '\\'"
            1 -> "quotation mark '\"'"
            4 -> "comma ','"
            5 -> "colon ':'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }
    }

    /**
     * Collapses runs of frames that repeat as a block, keeping such a block at most
     * ten times in a row.
     */
    override fun a(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // indexByElement holds the latest index at which each element began a step; the gap back
        // to that index is taken as the candidate block length.
        val indexByElement = HashMap<StackTraceElement?, Int>()
        // buffer cannot overflow, because each step writes at most as many elements as it
        // consumes.
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var trimmedSize = 0
        var repeatCount = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = indexByElement[element]
            var repeated = false
            var blockLength = 0
            if (previousIndex != null) {
                blockLength = index - previousIndex
                // A block that would run past the end is not compared and is treated as a
                // non-repeat.
                if (index + blockLength <= elements.size) {
                    repeated = (0 until blockLength).all { offset ->
                        elements[previousIndex + offset] == elements[index + offset]
                    }
                }
            }
            val nextIndex: Int
            if (repeated) {
                // The first occurrence is copied one element at a time with repeatCount 1. Repeats
                // are copied while the count is below 10, giving the original plus nine copies.
                // Further repeats are skipped but still advance index.
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, buffer, trimmedSize, blockLength)
                    trimmedSize += blockLength
                    repeatCount++
                }
                nextIndex = index + blockLength
            } else {
                buffer[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
                nextIndex = index + 1
            }
            // Only the first element of a step is recorded, so elements inside a copied or skipped
            // block keep their older index.
            indexByElement[element] = index
            index = nextIndex
        }
        val trimmed = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(buffer, 0, trimmed, 0, trimmedSize)
        // Example: [A, B, A, B, A, B, C] has no run long enough to trim, keeps all 7 and returns
        // the input array itself; a new array is returned only when something was dropped.
        if (trimmedSize < elements.size) {
            return trimmed
        }
        return elements
    }
}
