package app.auth.regcontext

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import app.auth.flow.AuthResult
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect

import app.inn.input.InnInputScreen

import auth.nav.obtainAuthViewModel

import ru.dravitia.mobile.feature_auth.ui.vm.RegContextViewModel

/**
 * Экран контекста регистрации
 *
 * Выбор типа налогоплательщика и ввод данных
 *
 * @param navController Контроллер навигации
 */
fun RegContextScreen(
    navController: NavController,
    onBack: () -> Unit,
    onSupport: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val context = LocalContext.current
    val snackbarHandler = LocalSnackbarHandler.current

    val authVm = obtainAuthViewModel(navController, backStackEntry)

    val vm: RegContextViewModel = hiltViewModel()

    vm.eventFlow.composableCollect { event ->
        RegContextEventEffect(event as AuthResult, snackbarHandler, context, authVm, onSupport)
    }

    val isLoading = vm.loading.value
    val adminError = vm.error.value
    val tp = vm.taxpayerType.value
    val input = vm.input.value

    val onBackClick = remember(onBack) { { onBack() } }

    InnInputScreen(
        isLoading,
        adminError,
        tp,
        { taxpayerType ->
            vm.taxpayerType.value = taxpayerType
        },
        input,
        { newInput ->
            vm.input.value = newInput
        },
        emptyList(),
        onBackClick,
        { vm.onNextStep() },
        navController::popBackStack,
        true,
        vm.isAuthorized,
        vm::onGenerateClick
    )
}
