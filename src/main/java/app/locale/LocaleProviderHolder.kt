/*
 * Picks one shared locale provider on first use: the list-based one from API 24 up, otherwise the
 * default one.
 */
package app.locale

import android.os.Build
import app.auth.navigation.DefaultLocaleProvider

object LocaleProviderHolder {
    val localeProvider: LocaleProvider =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListProvider()
        } else {
            DefaultLocaleProvider()
        }
}
