/*
 * Shared do-nothing zero-argument callback, passed as JobCard's action by SignTabContentLambda.
 */
package finances.ui

import kotlin.jvm.internal.Lambda

internal object EmptyUnitLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
