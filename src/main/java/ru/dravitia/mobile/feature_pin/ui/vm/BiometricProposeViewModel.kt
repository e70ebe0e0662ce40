/*
 * View model that holds a FlagStore and declares no state or methods of its own.
 */
package ru.dravitia.mobile.feature_pin.ui.vm

import androidx.lifecycle.ViewModel
import app.data.FlagStore

class BiometricProposeViewModel(
    internal val pinRepository: FlagStore,
) : ViewModel() {


}
