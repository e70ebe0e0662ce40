package app.profile.ui

import androidx.biometric.BiometricManager
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.compose.OnResumeEffect
import app.compose.composableCollect
import kotlinx.coroutines.launch
import r.D_2
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState
import ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel

class ProfileScreenContent(
    private val snackbarState: SnackbarHostState,
    private val onLogout: () -> Unit,
    private val onEdit: () -> Unit,
    private val onAbout: () -> Unit,
    private val onHelp: () -> Unit,
    private val onLogoutRoute: () -> Unit,
    private val onDelete: () -> Unit,
    private val onRequisites: () -> Unit,
    private val onEditRoute: () -> Unit,
    private val onWorkman: () -> Unit,
    private val onWorkmanRoute: () -> Unit
) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry, scope: D_2) {
        val context = LocalContext.current

        val viewModel: ProfileViewModel = hiltViewModel()

        // Each resume reloads without sync; only pull-to-refresh asks for sync = true.
        OnResumeEffect {
            viewModel.refresh(sync = false)
        }
        // Runs once per composition entry; only BIOMETRIC_SUCCESS shows the biometric dialog, so
        // any other status hides it.
        LaunchedEffect(Unit) {
            viewModel.isDialogVisible.value = BiometricManager.from(context).canAuthenticate() ==
                    BiometricManager.BIOMETRIC_SUCCESS
        }

        // Отслеживаем ошибки загрузки
        viewModel.events.composableCollect { event ->
            when (event) {
                is ProfileLoadState.Error -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later events wait.
                    snackbarState.showSnackbar(event.error)
                }
            }
        }

        // isBiometricBind is fed from isBlocked.
        ProfileScreen(
            isRefreshing = viewModel.isRefreshing.value,
            forceReload = viewModel.forceReload.value,
            onRefresh = { viewModel.refresh(sync = true) },
            user = viewModel.currentUser.value,
            isBiometricBind = viewModel.isBlocked.value,
            showBiometricDialog = viewModel.isDialogVisible.value,
            isPinRequired = viewModel.isPinRequired.value,
            appVersion = viewModel.appVersion,
            onAvatarClick = {
                viewModel.currentUser.value?.let { onEditRoute() }
            },
            onOfferClick = {
                val statuses = listOf(RWorkmanState.Id.REJECTED, RWorkmanState.Id.DRAFT)
                val currentState = viewModel.currentUser.value?.workman?.state?.id
                if (currentState in statuses) {
                    onWorkman()
                } else {
                    onWorkmanRoute()
                }
            },
            onLogout = { onLogout() },
            onBind = { isChecked ->
                viewModel.viewModelScope.launch {
                    viewModel.onBiometricClick(isChecked)
                }
            },
            onEditClick = { onEdit() },
            onAboutClick = { onAbout() },
            onHelpClick = { onHelp() },

            onLogoutClick = { onLogoutRoute() },
            onDeleteClick = { onDelete() },
            onButtonClick = {
                viewModel.viewModelScope.launch {
                    viewModel.handleBindClick()
                }
            },
            onCancel = {
                viewModel.viewModelScope.launch {
                    viewModel.handleUnbindClick()
                }

            },
            onRequisites = { onRequisites() }
        )
    }
}
