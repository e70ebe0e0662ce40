/*
 * Wraps the alternate status, content and screen composables in ComposableLambda instances stored
 * in top-level vals, each with its own fixed key and tracked set to false.
 */
package finances.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal val altStatusLambda: ComposableLambda = composableLambdaInstance(1855354778, false, SignTabAltStatusLambda)

internal val altContentLambda: ComposableLambda = composableLambdaInstance(368125854, false, SignTabAltContentLambda)

internal val altScreenLambda: ComposableLambda = composableLambdaInstance(-1964100618, false, SignTabAltScreenLambda)
