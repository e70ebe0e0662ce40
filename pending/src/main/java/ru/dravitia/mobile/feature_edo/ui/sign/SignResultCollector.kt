package ru.dravitia.mobile.feature_edo.ui.sign

import androidx.compose.material.SnackbarHostState

internal class SignResultCollector(
    private val errorSnackbarState: SnackbarHostState,
    private val onResult: (Boolean) -> Unit,
) {
    /**
     * Errors go to the snackbar; success passes only the multiple flag on.
     */
    suspend fun collect(result: SignResult) {
        if (result is SignResult.Error) {
            errorSnackbarState.showSnackbar(result.error)
        } else if (result is SignResult.Success) {
            onResult.invoke(result.multiple)
        }
    }
}
