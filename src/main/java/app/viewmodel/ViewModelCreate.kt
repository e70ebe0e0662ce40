/*
 * Gets or creates a view model of the given class from the owner's store. The factory is chosen by
 * precedence: an explicit factory first, then the owner's default factory, and otherwise the plain
 * owner-based provider.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
internal fun <T: ViewModel> createViewModel(
    modelClass: Class<T>,
    owner: ViewModelStoreOwner,
    handle: ViewModelProvider.Factory?,
    creationExtras: CreationExtras
): T {
    val provider = when {
        handle != null ->
            ViewModelProvider(
                owner.viewModelStore,
                handle,
                creationExtras
            )
        owner is HasDefaultViewModelProviderFactory ->
            ViewModelProvider(
                owner.viewModelStore,
                owner.defaultViewModelProviderFactory,
                creationExtras
            )
        else -> ViewModelProvider(owner)
    }
    // get returns the instance that the store already holds for this class and creates one only on
    // the first request.
    return provider.get(modelClass)
}
