/*
 * Builder for the activity component: it keeps the application and activity-retained components,
 * takes an Activity through activity(), and build() returns a ViewModelComponentBuilder over the
 * two parents. activity() rejects null at once, and build() fails if no activity was set, though
 * the activity itself is not passed on.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ComponentPair implements ActivityComponentBuilder {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public Activity activity;

    public ComponentPair(
            AppComponent appComponent,
            ActivityComponent activityComponent
    ) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ComponentPair activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ViewModelComponentBuilder(appComponent, activityComponent);
    }
}
