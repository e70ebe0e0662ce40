package app.consent.ui

/**
 * What the consent prompt offers: setting up a PIN, or turning on biometric unlock.
 */
enum class ConsentType { PIN, BIO }
