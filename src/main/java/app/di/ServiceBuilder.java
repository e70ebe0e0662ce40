package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Holds only the application component; build() makes the activity-retained graph from it.
 */
public final class ServiceBuilder implements ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityComponent(appComponent);
    }

}
