/*
 * Holds three link strings, one per named key, as a value.
 */
package app.config

data class SmzCreateLinks(
    val alpha: String,
    val sber: String,
    val tinkoff: String,
)
