package app.di;

/**
 * Marker base for the view-model level graph; the injector cast in MainActivityInjector depends on
 * it.
 */
public abstract class ViewModelComponentBase
        implements u5.a_2, u5.e_2, y5.a_2, MainActivityGeneratedInjector {}
