/*
 * View model that only holds an InternalPinRepository and declares no state or methods.
 */
package ru.dravitia.mobile.feature_pin.ui.vm

import androidx.lifecycle.ViewModel
import app.pin.data.InternalPinRepository

class PinProposeViewModel internal constructor(
    internal val pinRepository: InternalPinRepository,
) : ViewModel() {


}
