package ru.dravitia.mobile.feature_edo.ui.sign

import G.X2_2

internal class SignResultCollector(
    private val errorSnackbarState: X2_2,
    private val onResult: (Boolean) -> Unit,
) {
    /**
     * Errors go to the snackbar; success passes only the multiple flag on.
     */
    suspend fun collect(result: SignResult) {
        if (result is SignResult.Error) {
            X2_2.b(errorSnackbarState, result.error)
        } else if (result is SignResult.Success) {
            onResult.invoke(result.multiple)
        }
    }
}
