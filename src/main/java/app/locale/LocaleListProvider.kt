/*
 * Supplies the system's default locale list as a snapshot of items. The snapshot is rebuilt only
 * when the platform hands back a different list object, and the cached one is returned otherwise.
 * The last seen list and its snapshot are kept as a pair, so that the identity check stays
 * meaningful.
 */
package app.locale

import android.os.LocaleList

class LocaleListProvider : LocaleProvider {

    var lastLocaleList: LocaleList? = null
    var cachedLocales: LocaleSnapshot? = null
    val lock = Any()

    override fun getLocales(): LocaleSnapshot {
        val localesList = LocaleList.getDefault()
        // The lock makes the identity check and both cache writes one step for concurrent callers.
        synchronized(lock) {
            var locales = cachedLocales
            // Rebuilt only when the default list is another instance than the cached one
            if (locales == null || localesList !== lastLocaleList) {
                val localeListLength = localesList.size()

                val localeList: MutableList<LocaleItem> =
                    ArrayList(localeListLength)

                // Items keep the platform list's order.
                for (i in 0..<localeListLength) {
                    val locale = LocaleWrapper(localesList[i])
                    val localeItem = LocaleItem(locale)

                    localeList.add(localeItem)
                }

                locales = LocaleSnapshot(localeList)
                lastLocaleList = localesList
                cachedLocales = locales
            }
            return locales
        }
    }
}
