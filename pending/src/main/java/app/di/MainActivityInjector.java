package app.di;

import ru.dravitia.mobile.Hilt_MainActivity;
import ru.dravitia.mobile.MainActivity;

/**
 * Injects MainActivity once, on the first call to a().
 */
public final class MainActivityInjector implements d.b_2 {

    public final Hilt_MainActivity activity;

    public MainActivityInjector(
            Hilt_MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Hilt_MainActivity activity = this.activity;
        // The flag stops a second injection if a() runs again for the same activity.
        if (!activity.injected) {
            activity.injected = true;
            // The cast fails unless activity.a() returns a MainActivityGeneratedInjector.
            MainActivityGeneratedInjector injector = (MainActivityGeneratedInjector) activity.a();
            MainActivity mainActivity = (MainActivity) activity;
            injector.getClass();
        }
    }
}
