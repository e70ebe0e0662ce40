package app.di;

/**
 * Plain pair that lets a child builder reach both the application and the activity graph.
 */
public final class ComponentPair {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ComponentPair(
            AppComponent appComponent,
            ActivityComponent activityComponent
    ) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
