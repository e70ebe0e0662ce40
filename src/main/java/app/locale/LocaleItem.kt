/*
 * Wraps a locale identifier so that items are equal, hash alike and print alike whenever their
 * language tags match.
 */
package app.locale

class LocaleItem(val locale: LocaleIdentifier) {

    /**
     * Null or non-item arguments give false before any tag comparison.
     */
    override fun equals(other: Any?): Boolean {
        when {
            (other == null) -> return false
            (other !is LocaleItem) -> return false
            (this === other) -> return true
            (locale.languageTag == other.locale.languageTag) -> return true
        }

        return false
    }

    override fun hashCode(): Int {
        return locale.languageTag.hashCode()
    }

    override fun toString(): String {
        return locale.languageTag
    }
}
