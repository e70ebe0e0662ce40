package feature.home.navigation2

import ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel

/**
 * Zero-argument callback that calls refresh(false) on the held HomeViewModel.
 */
internal class DismissHomeAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(false)
    }
}
