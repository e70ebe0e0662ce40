/*
 * Second shared do-nothing callback, passed as JobCard's action by SignTabAltContentLambda.
 */
package finances.ui

import kotlin.jvm.internal.Lambda

internal object NoOpUnitLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
