package ru.dravitia.mobile.feature_home.ui.vm

/**
 * Sealed UI event type whose Error case carries a displayable message.
 */
sealed class UiState() {
    data class Error(val error: String) : UiState()
}
