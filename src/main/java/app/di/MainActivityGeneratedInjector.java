package app.di;

/**
 * Injection entry point of MainActivity; the activity has no injected fields, so it declares
 * nothing.
 */
public interface MainActivityGeneratedInjector {}
