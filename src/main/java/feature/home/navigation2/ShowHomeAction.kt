package feature.home.navigation2

import ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel

/**
 * Zero-argument callback that calls refresh(true) on the held HomeViewModel.
 */
internal class ShowHomeAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(true)
    }
}
