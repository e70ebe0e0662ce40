/*
 * Returns a LocaleList with exactly one item, the JVM default locale, read again on every
 * getLocales call.
 */
package app.auth.navigation

import app.locale.LocaleItem
import app.locale.LocaleList
import app.locale.LocaleProvider
import app.locale.LocaleWrapper

import java.util.Locale

class DefaultLocaleProvider : LocaleProvider {
    override fun getLocales(): LocaleList =
        LocaleList(
            listOf(LocaleItem(LocaleWrapper(Locale.getDefault())))
        )
}
