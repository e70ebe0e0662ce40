package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Activity-scoped graph; one instance belongs to one activity and refers back to the application
 * graph.
 */
public final class ActivityComponent extends ActivityComponentBase {

    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    /**
     * Wrapped by DoubleCheck.provider like the application providers, so every b() call on this component
     * shares the value made on first use.
     */
    public final Provider<ActivityRetainedLifecycle> lazySource = DoubleCheck.provider(
            new NewInstanceProvider<ActivityRetainedLifecycle>()
    );

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lazySource.get();
    }

    @Override
    public ComponentPair activityComponentBuilder() {
        // A new pair each call, carrying this component and its parent.
        return new ComponentPair(appComponent, self);
    }

    /**
     * Ignores T and always creates a RetainedLifecycleImpl; the unchecked cast holds only where T
     * is ActivityRetainedLifecycle.
     */
    public static final class NewInstanceProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
