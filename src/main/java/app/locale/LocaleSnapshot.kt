package app.locale

/**
 * The current locales in order of preference, index 0 first.
 */
class LocaleSnapshot(val localeList: List<LocaleItem>)

/** The same list under the name DefaultLocaleProvider uses. */
typealias LocaleList = LocaleSnapshot
