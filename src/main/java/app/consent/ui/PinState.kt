package app.consent.ui

/**
 * How one PIN indicator dot is drawn.
 */
enum class PinState { EMPTY, FILLED, ERROR }
