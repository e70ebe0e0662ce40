package ru.dravitia.mobile.feature_profile.ui.delete

import app.compose.SnackbarHandler

class DeleteProfileEventHandler(private val errorSink: SnackbarHandler, private val onSuccess: () -> Unit) {
    /**
     * The when is exhaustive over the sealed class, so a new result type must be handled here.
     */
    fun onResult(result: DeleteProfileResult) {
        when (result) {
            is DeleteProfileResult.Success -> onSuccess()
            is DeleteProfileResult.Error -> errorSink.showSnackbar(result.error)
        }
    }
}
