/*
 * Outcome of profile deletion: Success, or Error with a message.
 */
package ru.dravitia.mobile.feature_profile.ui.delete

sealed class DeleteProfileResult {
    data object Success : DeleteProfileResult()
    data class Error(val error: String) : DeleteProfileResult()
}
