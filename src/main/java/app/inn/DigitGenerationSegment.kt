/*
 * One randomDigits run: a digit count and the range each digit is drawn from.
 */
package app.inn

data class DigitGenerationSegment(val length: Int, val digitRange: IntRange)
