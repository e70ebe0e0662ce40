package app.di;

/**
 * Holds both parent components for the view-model builder; a new holder is made on each request.
 */
public final class BuilderHolder implements t5.a_2 {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public BuilderHolder(
            AppComponent appComponent,
            ActivityComponent activityComponent
    ) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
