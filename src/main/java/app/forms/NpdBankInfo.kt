/*
 * Immutable value grouping a debug label, four Int fields and a nullable url.
 */
package app.forms

data class NpdBankInfo(
    @JvmField val debugName: String,
    @JvmField val nameRes: Int,
    @JvmField val imgRes: Int,
    @JvmField val howtoInfo: Int,
    @JvmField val url: String?,
    @JvmField val button: Int
)
