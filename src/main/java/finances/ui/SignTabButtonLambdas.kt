/*
 * Wraps the two RowScope label composables in ComposableLambda instances, each with its own fixed
 * key and tracked set to false.
 */
package finances.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal val buttonTextLambda: ComposableLambda = composableLambdaInstance(-18112018, false, SignTabButtonTextLambda)

internal val buttonTextAltLambda: ComposableLambda = composableLambdaInstance(1648814422, false, SignTabButtonTextAltLambda)
