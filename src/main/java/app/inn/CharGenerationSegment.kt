/*
 * One randomString run: a character count and the pool each character is drawn from.
 */
package app.inn

data class CharGenerationSegment(val length: Int, val charPool: List<Any>)
