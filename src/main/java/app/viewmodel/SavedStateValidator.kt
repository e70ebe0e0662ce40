/*
 * Adapts the validateValue check of SavedStateHandle to the Compose SaverScope interface, so saver
 * checks follow the rule of the handle. As a FunctionAdapter, it compares and hashes by that
 * function reference. Two instances over the same registry are therefore equal, and so is any
 * SaverScope adapter with an equal delegate.
 */
package app.viewmodel

import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.internal.FunctionAdapter

class SavedStateValidator(val registry: SavedStateHandle.Companion): SaverScope, FunctionAdapter {
    override fun canBeSaved(value: Any): Boolean {
        return registry.validateValue(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return registry::validateValue
    }

    override fun equals(other: Any?): Boolean {
        return other is SaverScope
                && other is FunctionAdapter
                && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
