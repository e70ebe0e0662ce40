/*
 * Exposes a Java Locale's BCP 47 tag as a locale identifier.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) : LocaleIdentifier {

    override val languageTag: String
        get() = this.locale.toLanguageTag()
}
