package app.di;

import android.app.Application;

import ru.dravitia.mobile.QugoApplication;

/**
 * Creates the application graph once, before the framework's onCreate.
 */
public abstract class InjectedApplicationBase extends Application
        implements y5.b_2 {

    public boolean injected = false;

    public final v5.d_2 componentManager =
            new v5.d_2(new v5.e_2() {});

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // Guards against building the component twice if onCreate runs again on the same instance.
        if (!injected) {
            injected = true;
            ComponentMarker component = (ComponentMarker) componentManager.a();
            QugoApplication application = (QugoApplication) this;
            component.getClass();
        }
        // Called after the graph exists, so anything run from the framework's onCreate can already
        // use it.
        super.onCreate();
    }
}
