/*
 * Fetches a view model through ViewModelProvider.create over the owner's store. Repeated calls
 * with the same owner and class get back the one stored instance, and the factory runs only when
 * none exists yet.
 */
package app.auth.regcontext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Gets (or creates) the view model of [modelClass] kept by [owner], built by [factory]. */
object ViewModelResolver {
    fun <T : ViewModel> resolve(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras): T =
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
}
