/*
 * Public holders that wrap the status, content and screen composables in ComposableLambda
 * instances, each with a distinct fixed key and untracked.
 */
package finances.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val statusLambda: ComposableLambda = composableLambdaInstance(-1059226187, false, SignTabStatusLambda)

val contentLambda: ComposableLambda = composableLambdaInstance(-1409470791, false, SignTabContentLambda)

val screenLambda: ComposableLambda = composableLambdaInstance(-1016901359, false, SignTabScreenLambda)
