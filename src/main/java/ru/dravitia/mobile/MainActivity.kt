/*
 * At startup it takes any link from the launching intent, registers the download receiver and sets
 * the Compose content; later links arrive through onNewIntent. The receiver is registered in
 * onCreate and unregistered in onDestroy, so it lives as long as the activity instance. The
 * permission launcher and permissionResult pair up with MainActivityObserver for runtime
 * permission requests.
 */
package ru.dravitia.mobile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import app.di.MainActivityObserver
import app.net.DownloadHelper
import app.theme.colors.AppTheme
import kotlinx.coroutines.CompletableDeferred
import ru.dravitia.mobile.core_ui.viewmodel.QugoActivityViewModel

/**
 * The single activity: takes the deep link from the intent and shows the app's root screen; while it
 * lives, a finished download (DownloadManager's broadcast, sent by the system) opens its file.
 */
class MainActivity : Hilt_MainActivity() {
    val viewModel: QugoActivityViewModel by viewModels()

    /** The answer to the pending permission request, completed by [MainActivityObserver]. */
    var permissionResult: CompletableDeferred<Boolean>? = null

    /**
     * registerForActivityResult must be called before the activity is started; as a property
     * initializer it runs at construction.
     */
    val activityLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MainActivityObserver(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has saved state and skips this step, so a link taken once is not
        // taken again.
        if (savedInstanceState == null) takeDeeplink(intent)
        // RECEIVER_EXPORTED lets broadcasts from outside the app, such as the system's
        // download-complete broadcast, reach the receiver.
        ContextCompat.registerReceiver(
            this, DownloadHelper.downloadCompleteReceiver, DownloadHelper.downloadCompleteFilter,
            ContextCompat.RECEIVER_EXPORTED,
        )
        setContent {
            AppTheme {
                MainScreenContent(this, viewModel.currentUser.collectAsState())()
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(DownloadHelper.downloadCompleteReceiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        takeDeeplink(intent)
    }

    /**
     * The link waits in the view model until MainNavigation opens it (after startup and the PIN);
     * it leaves the intent, which NavController would otherwise open itself when its graph is set.
     */
    private fun takeDeeplink(intent: Intent?) {
        // A null intent or an intent without data leaves the stored link untouched.
        intent?.data?.let {
            viewModel.deeplink.value = it
            intent.data = null
        }
    }

    companion object {
        const val INDEX = 0
    }
}
