package ru.dravitia.mobile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import app.di.MainActivityObserver
import app.theme.colors.AppTheme
import kotlinx.coroutines.CompletableDeferred
import ru.dravitia.mobile.core_ui.viewmodel.QugoActivityViewModel

/**
 * The single activity: takes the deep link from the intent and shows the app's root screen.
 */
class MainActivity : Hilt_MainActivity() {
    val viewModel: QugoActivityViewModel by viewModels()

    /** The answer to the pending permission request, completed by [MainActivityObserver]. */
    var permissionResult: CompletableDeferred<Boolean>? = null

    val activityLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MainActivityObserver(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) takeDeeplink(intent)
        setContent {
            AppTheme {
                MainScreenContent(this, viewModel.currentUser.collectAsState())()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        takeDeeplink(intent)
    }

    private fun takeDeeplink(intent: Intent?) {
        intent?.data?.let { viewModel.deeplink.value = it }
    }

    companion object {
        const val INDEX = 0
    }
}
