package pin.ui

/**
 * What the PIN screen reports once a PIN is confirmed, checked or replaced by biometrics.
 */
enum class PinEnterEvent { SUCCESS }
