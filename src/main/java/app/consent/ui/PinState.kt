package app.consent.ui

/**
 * State of one PIN indicator dot.
 */
enum class PinState { EMPTY, FILLED, ERROR }
