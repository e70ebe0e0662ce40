/*
 * Outcomes of a signing attempt, emitted to the screen as events.
 */
package ru.dravitia.mobile.feature_edo.ui.sign

sealed class SignResult {
    data class Success(
        val multiple: Boolean,
    ) : SignResult()

    data class Error(
        val error: String,
    ) : SignResult()
}
