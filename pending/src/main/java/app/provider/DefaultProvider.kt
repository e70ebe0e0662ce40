/*
 * Exposes provide(), which returns ValueSource.current() freshly on each call.
 */
package app.provider

object DefaultProvider {
    fun provide() = ValueSource.current()
}
