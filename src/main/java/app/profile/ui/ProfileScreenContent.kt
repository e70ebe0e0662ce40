/*
 * Renders the profile screen from a Hilt-provided ProfileViewModel and sends its clicks to the
 * navigation lambdas passed to the constructor. Each resume asks for a non-forced refresh. The
 * first composition records whether biometric authentication is available. Load errors emitted by
 * the view model appear in the given snackbar host, and the workman button chooses its route from
 * the user's workman state.
 */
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
import androidx.compose.animation.AnimatedContentScope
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
    fun Content(backStackEntry: NavBackStackEntry, scope: AnimatedContentScope) {
        val context = LocalContext.current

        // hiltViewModel takes the current ViewModelStoreOwner, which under navigation-compose is
        // the back stack entry.
        val viewModel: ProfileViewModel = hiltViewModel()

        // Each resume reloads without forcing; only pull-to-refresh asks for force = true.
        OnResumeEffect {
            viewModel.refresh(force = false)
        }
        // Keyed on Unit, so the biometric check runs once when Content enters composition, not on
        // each recomposition. Its result is passed on as isBiometricAvailable.
        LaunchedEffect(Unit) {
            viewModel.isDialogVisible.value = BiometricManager.from(context).canAuthenticate() ==
                    BiometricManager.BIOMETRIC_SUCCESS
        }

        // Отслеживаем ошибки загрузки
        viewModel.events.composableCollect { event ->
            when (event) {
                is ProfileLoadState.Error -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out.
                    snackbarState.showSnackbar(event.error)
                }
            }
        }

        // isPinSet is fed from isBlocked. The constructor lambdas arrive in ProfileNavGraph's
        // order: onLogout opens the PIN change, onEdit support, onHelp the juristic screen and
        // onEditRoute the profile editor.
        ProfileScreen(
            isWorkmanLocked = viewModel.currentUser.value?.isWorkmanBlocked == true,
            isRefreshing = viewModel.isRefreshing.value,
            onRefresh = { viewModel.refresh(force = true) },
            user = viewModel.currentUser.value,
            isPinSet = viewModel.isBlocked.value,
            isBiometricAvailable = viewModel.isDialogVisible.value,
            isBiometricEnabled = viewModel.isPinRequired.value,
            version = viewModel.appVersion,
            onEditClick = {
                viewModel.currentUser.value?.let { onEditRoute() }
            },
            onWorkmanClick = {
                val statuses = listOf(RWorkmanState.Id.REJECTED, RWorkmanState.Id.DRAFT)
                val currentState = viewModel.currentUser.value?.workman?.state?.id
                if (currentState in statuses) {
                    // Reached for REJECTED or DRAFT. A null user, workman or state id is not in
                    // the list, so it goes to onWorkmanRoute below.
                    onWorkman()
                } else {
                    onWorkmanRoute()
                }
            },
            onPinClick = { onLogout() },
            onBioCheckChanged = { isChecked ->
                viewModel.viewModelScope.launch {
                    // Launched in viewModelScope, so this work outlives the composable and is
                    // cancelled only together with the view model.
                    viewModel.onBiometricClick(isChecked)
                }
            },
            onSupportClick = { onEdit() },
            onAboutClick = { onAbout() },
            onJuristicClick = { onHelp() },
            onLogoutClick = { onLogoutRoute() },
            onDeleteClick = { onDelete() },
            onSmzBindClick = {
                viewModel.viewModelScope.launch {
                    // Binding here and unbinding below are launched the same way, independent of
                    // the composable's lifecycle.
                    viewModel.onBindClick()
                }
            },
            onSmzUnbindClick = {
                viewModel.viewModelScope.launch {
                    viewModel.onUnbindClick()
                }

            },
            onRequisitesClick = { onRequisites() }
        )
    }
}
