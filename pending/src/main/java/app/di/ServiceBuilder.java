package app.di;

/**
 * Holds only the application component; nothing is built from it here.
 */
public final class ServiceBuilder {

    public final AppComponent appComponent;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
