/*
 * Handles events from the registry form. It passes a requested file download to onEvent. After a
 * successful launch, it either pops the back stack or calls onSkip, depending on popOnExit. For an
 * error, it shows the error's message when the errors list is empty, and a generic server error
 * otherwise.
 */
package app.screens

import android.content.Context
import androidx.navigation.NavController
import app.config.DownloadFileInfo
import ui.sheet.ErrorSnackbarState
import ui.sheet.show
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormEvent

internal suspend fun RegFormEffectHandler(
    it: RegistryFormEvent,
    onEvent: (DownloadFileInfo) -> Unit,
    onSkip : () ->Unit,
    navController : NavController,
    snackbarHost : ErrorSnackbarState,
    popOnExit: Boolean,
    context : Context
) {
    when (it) {
        is RegistryFormEvent.DownloadFile -> onEvent(it.file)
        is RegistryFormEvent.LaunchSuccess -> {
            // With popOnExit true, only the back stack is popped and onSkip is not called.
            if (popOnExit) navController.popBackStack()
            else
                onSkip()
        }
        is RegistryFormEvent.Error -> {
            if (it.error.errors.isEmpty()) {
                snackbarHost.show(it.error.message)

            } else snackbarHost.show(context.getString(R.string.server_error))
        }
    }
}
