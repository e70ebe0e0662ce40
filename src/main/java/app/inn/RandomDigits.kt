/*
 * Produces random digit lists and strings from segments. Each segment contributes its length's
 * worth of values, each drawn independently from its own range or pool. generateNumber and
 * randomDigitString both build on randomDigits.
 */
package app.inn

object RandomDigits {
    fun randomDigits(vararg segments: DigitGenerationSegment): List<Int> {
        return segments.flatMap { segment ->
            List(segment.length) {
                segment.digitRange.random()
            }
        }
    }

    fun generateNumber(length: Int, allowLeadingZero: Boolean): List<Int> {
        // Zero or negative lengths return an empty list before any segment is built.
        if (length < 1) return emptyList()
        return if (allowLeadingZero) {
            randomDigits(DigitGenerationSegment(length, 0..9))
        } else {
            // Drawing the first digit from 1..9 keeps the number free of a leading zero. For
            // example, length 4 draws one digit from 1..9, then three from 0..9.
            randomDigits(
                DigitGenerationSegment(1, 1..9),
                DigitGenerationSegment(length - 1, 0..9)
            )
        }
    }

    fun randomDigitString(length: Int): String =
        generateNumber(length, allowLeadingZero = true).joinToString("")

    fun randomString(vararg segments: CharGenerationSegment): String =
        buildString {
            segments.forEach { segment ->
                append(
                    if (segment.length <= 0) {
                        ""
                    } else {
                        List(segment.length) {
                            segment.charPool.random()
                        }.joinToString("")
                    }
                )
            }
        }
}
