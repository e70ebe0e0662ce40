package ru.dravitia.mobile.feature_pin.ui.vm

import E6.S_2
import L.o1_2
import T0.B_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import k8.J_2
import app.pin.data.InternalPinRepository
import app.data.FlagStore

class PinEnterViewModel(
    private val pinRepository: FlagStore,
    private val internalPinRepository: InternalPinRepository,
) : ViewModel() {

    val events = S_2.b(0, 0, null, 7)
    val eventFlow = B_2.c(events)

    /**
     * Starts as an empty string. setPin replaces the whole value without checking its length or
     * content.
     */
    val pin = J_2.n("", o1_2.a)

    fun setPin(pin: String) {
        this.pin.value = pin
    }

    /**
     * Unlike the pin, these flags have public setters, so the UI can change them directly.
     */
    var isProcessing by J_2.n(false, o1_2.a)
    var isPinVisible by J_2.n(false, o1_2.a)
    var isFingerprintVisible by J_2.n(false, o1_2.a)
    var isSuccess by J_2.n(false, o1_2.a)
    var isError by J_2.n(false, o1_2.a)


}
