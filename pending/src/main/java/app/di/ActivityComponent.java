package app.di;

/**
 * Activity-scoped graph; one instance belongs to one activity and refers back to the application
 * graph.
 */
public final class ActivityComponent extends ActivityComponentBase {

    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    /**
     * Wrapped by z5.a_2.a like the application providers, so every b() call on this component
     * shares the value made on first use.
     */
    public final c6.a_2<r5.a_2> lazySource = z5.a_2.a(
            new NewInstanceProvider<r5.a_2>()
    );

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public r5.a_2 b() {
        return lazySource.get();
    }

    @Override
    public ComponentPair a() {
        // A new pair each call, carrying this component and its parent.
        return new ComponentPair(appComponent, self);
    }

    /**
     * Ignores T and always creates a u5.f_2; the unchecked cast holds only where T is r5.a_2.
     */
    public static final class NewInstanceProvider<T> implements c6.a_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new u5.f_2();
        }
    }
}
