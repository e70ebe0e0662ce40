/*
 * Sets the processing mode, loads isError from pinRepository.isFlagTwo and resets setup to its
 * first entry.
 */
package pin.ui

import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal suspend fun PinEnterViewModel.setInitialState(processing: Boolean) {
    isProcessing.value = processing
    isError.value = pinRepository.isFlagTwo()
    isPinVisible.value = false
}
