/*
 * Holds the PIN entry screen's state as Compose state values, along with a one-way event stream,
 * and keeps both repositories as internal properties.
 */
package ru.dravitia.mobile.feature_pin.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.pin.data.InternalPinRepository
import app.data.FlagStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import pin.ui.PinEnterEvent

class PinEnterViewModel internal constructor(
    internal val pinRepository: FlagStore,
    internal val internalPinRepository: InternalPinRepository,
) : ViewModel() {

    /**
     * Created with default arguments, so it has no replay and no buffer. emit suspends until
     * subscribers take the event, and an event emitted with no subscriber is dropped.
     */
    internal val events = MutableSharedFlow<PinEnterEvent>()
    val eventFlow = events.asSharedFlow()

    val pin = mutableStateOf("", structuralEqualityPolicy())

    fun setPin(pin: String) {
        this.pin.value = pin
    }

    val isProcessing = mutableStateOf(false, structuralEqualityPolicy())
    val isPinVisible = mutableStateOf(false, structuralEqualityPolicy())
    val isFingerprintVisible = mutableStateOf(false, structuralEqualityPolicy())
    val isSuccess = mutableStateOf(false, structuralEqualityPolicy())
    val isError = mutableStateOf(false, structuralEqualityPolicy())


}
