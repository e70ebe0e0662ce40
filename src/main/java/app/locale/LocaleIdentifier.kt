/*
 * Interface with one read-only property, which implementations fill for each locale.
 */
package app.locale

/**
 * A platform locale as the locale items see it: its BCP 47 language tag.
 */
interface LocaleIdentifier {
    val languageTag: String
}
