/*
 * A shared Json instance that tolerates unknown keys, loose syntax and invalid values.
 */
package app.net

import kotlinx.serialization.json.Json

object JsonConfig {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }
}
