/*
 * Runs on each context-available callback, but only the first pass does any work: it sets the
 * activity's injected flag, then casts the activity's generated component to
 * MainActivityGeneratedInjector and the activity to MainActivity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ru.dravitia.mobile.Hilt_MainActivity;
import ru.dravitia.mobile.MainActivity;

/**
 * Injects MainActivity once, when its context first becomes available.
 */
public final class MainActivityInjector implements OnContextAvailableListener {

    public final Hilt_MainActivity activity;

    public MainActivityInjector(
            Hilt_MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MainActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            MainActivityGeneratedInjector injector = (MainActivityGeneratedInjector) activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity;
            // getClass() only forces a null check, so a null component throws
            // NullPointerException.
            injector.getClass();
        }
    }
}
