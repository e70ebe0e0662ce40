package app.di;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import ru.dravitia.mobile.MainActivity;

/**
 * Sends each Boolean it receives to the activity's permissionResult.
 */
public final class MainActivityObserver implements ActivityResultCallback<Boolean> {

    public final MainActivity activity;

    public MainActivityObserver(
            MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean value) {
        int index = MainActivity.INDEX;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CompletableDeferred<Boolean> phase = activity.getPermissionResult();
        // Values that arrive while permissionResult is still null are dropped, not held back.
        if (phase != null) {
            // Asserts the value is not null, so a null Boolean throws here rather than completing the request.
            Intrinsics.checkNotNull(value);
            phase.complete(value);
        }
    }
}
