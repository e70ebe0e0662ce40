package app.consent.ui

/**
 * What the consent prompt offers: setting up a PIN, or signing in with biometrics.
 */
enum class ConsentType { PIN, BIO }
