/*
 * Carries a load error message that the profile screen shows in a snackbar.
 */
package app.profile.ui

sealed class ProfileLoadState {
    data class Error(val error: String) : ProfileLoadState()
}
