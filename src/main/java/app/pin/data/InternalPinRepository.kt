/*
 * Declares the PIN operations the app's PIN data layer exposes internally.
 */
package app.pin.data

internal interface InternalPinRepository {
    fun setPendingPin(pin: String)
    suspend fun setSecondPin(pin: String): Boolean
    suspend fun checkPin(pin: String): Boolean
    suspend fun clearPinData()
    fun markPinChecked()
}
