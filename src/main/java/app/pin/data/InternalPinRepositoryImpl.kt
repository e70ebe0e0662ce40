/*
 * Keeps a first PIN entry in memory and confirms it against a second entry before saving it
 * through PinDataStore. Later entries are checked against the stored PIN. Both a successful
 * confirmation and a successful check set the pin-checked state. setPendingPin must be called
 * before setSecondPin.
 */
package app.pin.data

import datastore.PinDataStore
import kotlinx.coroutines.flow.first

internal class InternalPinRepositoryImpl(private val pinDataStore: PinDataStore) : InternalPinRepository {
    private var pendingPin: String? = null

    override suspend fun checkPin(pin: String): Boolean {
        val saved = pinDataStore.pinFlow.first()
        val result = pin == saved
        if (result) pinDataStore.setPinChecked()
        return result
    }

    override suspend fun clearPinData() = pinDataStore.clearPin()

    override fun setPendingPin(pin: String) {
        this.pendingPin = pin
    }

    /**
     * Either outcome discards the pending PIN, so after a mismatch the caller must call
     * setPendingPin again.
     */
    override suspend fun setSecondPin(pin: String): Boolean {
        if (pin != pendingPin) {
            pendingPin = null
            return false
        }
        pendingPin = null
        pinDataStore.savePin(pin)
        markPinChecked()
        return true
    }

    override fun markPinChecked() {
        pinDataStore.setPinChecked()
    }
}
