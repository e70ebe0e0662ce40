/*
 * Default for the owner composition local; it yields no owner, so the view-tree lookup applies.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

object DefaultOwnerProvider: () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner? {
        return null
    }
}
