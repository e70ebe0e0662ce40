/*
 * Holds a static composition local whose default value is always null.
 */
package app.compose.locals

import androidx.compose.runtime.staticCompositionLocalOf

object CompositionLocals {
    val nullLocal = staticCompositionLocalOf<Nothing?>(NullProvider)
}
