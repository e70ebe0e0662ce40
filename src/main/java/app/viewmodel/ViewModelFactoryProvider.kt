/*
 * Wraps a store owner's default view model factory in a Hilt factory, so that view models made for
 * that owner are built from the dependency graph.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The app's view model factory (the Hilt graph's) for a store owner such as a back-stack entry. */
object ViewModelFactoryProvider {
    /**
     * The owner must also implement HasDefaultViewModelProviderFactory, or the cast throws
     * ClassCastException.
     */
    @Composable
    fun factoryFor(owner: ViewModelStoreOwner): ViewModelProvider.Factory =
        HiltViewModelFactory(LocalContext.current, (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)
}
