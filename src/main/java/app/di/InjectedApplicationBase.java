/*
 * Application base that owns the app's object graph: componentManager makes an AppComponent over
 * an ApplicationContextModule wrapping this application, and generatedComponent() returns it.
 * onCreate() fetches the component once, guarded by the injected flag, before super.onCreate()
 * runs.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import ru.dravitia.mobile.QugoApplication;

public abstract class InjectedApplicationBase extends Application
        implements GeneratedComponentManager<Object> {

    public boolean injected = false;

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(InjectedApplicationBase.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ComponentMarker component = (ComponentMarker) componentManager.generatedComponent();
            // Throws ClassCastException unless this object is a QugoApplication.
            QugoApplication application = (QugoApplication) this;
            // getClass() only forces a null check on the component.
            component.getClass();
        }
        super.onCreate();
    }
}
