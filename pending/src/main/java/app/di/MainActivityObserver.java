package app.di;

import ru.dravitia.mobile.MainActivity;

/**
 * Sends each Boolean it receives to the activity's keepSplashOnScreen.
 */
public final class MainActivityObserver implements e.a_2 {

    public final MainActivity activity;

    public MainActivityObserver(
            MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        Boolean value = (Boolean) obj;
        int index = MainActivity.INDEX;
        MainActivity activity = this.activity;
        r6.m_2.f("this$0", activity);
        B6.p_2<Boolean> phase = activity.keepSplashOnScreen;
        // Values that arrive while keepSplashOnScreen is still null are dropped, not held back.
        if (phase != null) {
            // Asserts the value is not null, so a null Boolean throws here rather than reaching E.
            r6.m_2.c(value);
            phase.E(value);
        }
    }
}
