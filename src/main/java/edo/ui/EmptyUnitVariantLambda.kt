/*
 * A no-argument function with an empty invoke, passed where a click handler is required.
 */
package edo.ui

import kotlin.jvm.internal.Lambda

internal class EmptyUnitVariantLambda : Lambda<Unit>(0), Function0<Unit>  {
  override operator fun invoke() {
  }
}
