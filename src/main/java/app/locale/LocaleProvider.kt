/*
 * Contract for anything that returns the current locales as one snapshot.
 */
package app.locale

interface LocaleProvider {
    fun getLocales(): LocaleSnapshot
}
