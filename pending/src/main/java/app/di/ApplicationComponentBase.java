package app.di;

/**
 * Application graph base; it includes ComponentMarker so the cast in InjectedApplicationBase
 * works.
 */
public abstract class ApplicationComponentBase
        implements v5.c_2.a_2,
        y5.a_2,
        ComponentMarker {}
