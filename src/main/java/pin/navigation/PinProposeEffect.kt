/*
 * Starts proposeInit in the view model's scope, so cancelling the calling effect does not cancel
 * it.
 */
package pin.navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pin.ui.proposeInit
import ru.dravitia.mobile.feature_pin.ui.vm.PinProposeViewModel

internal suspend fun PinProposeEffect(viewModel: PinProposeViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.proposeInit()
    }
}
